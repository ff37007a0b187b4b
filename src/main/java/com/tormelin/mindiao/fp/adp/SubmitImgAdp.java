/*
 * Adapter that shows one square-ish image tile per ImgBean on a question form. Each tile is a
 * camera placeholder, an in-memory bitmap, a local file or a server path, checked in that order.
 * Tapping the camera tile opens TakePhotoPopWin, and the popup's buttons call the static activity
 * instance chosen by type. A long press on any other tile asks that activity to delete the
 * position. The context must be an Activity that has a main_view, since it is cast for popup
 * anchoring and screen metrics.
 */
package com.tormelin.mindiao.fp.adp;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormelin.mindiao.fp.api.Api;
import com.tormelin.mindiao.fp.aty.FuPinJIinChengQuestion1Aty;
import com.tormelin.mindiao.fp.aty.FuPinQuestionTuiJin1Aty;
import com.tormelin.mindiao.fp.bean.ImgBean;
import com.tormelin.mindiao.fp.view.TakePhotoPopWin;
import com.tormelin.mindiaosichuan.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SubmitImgAdp extends BaseAdapter {

	/**
	 * Read by position both when binding and inside the tap handlers, so a handler sees the list
	 * as it is at tap time.
	 */
	private ArrayList<ImgBean> list;
	private Context context;
	/**
	 * Passed to mygetcamera and to JIinCheng's deleteImg, while imgcode goes to mygetPictures.
	 */
	private int code;
	/**
	 * 2 routes to FuPinQuestionTuiJin1Aty and 1 to FuPinJIinChengQuestion1Aty.
	 */
	private int type;
	private int imgcode;
	/**
	 * Holds the most recent popup so the shared button listener can dismiss it.
	 */
	private TakePhotoPopWin takePhotoPopWin;

	public SubmitImgAdp(ArrayList<ImgBean> list, Context context, int code, int imgcode, int type) {
		this.list = list;
		this.context = context;
		this.code = code;
		this.type = type;
		this.imgcode = imgcode;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ImgBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.submit_item, parent, false);
			holder = new ViewHolder();
			holder.submit_img = (ImageView) convertView.findViewById(R.id.submit_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		System.out.println("list.get(position).getImgpath()===" + list.get(position).getImgpath());
		// A recycled tile drops the camera tap and the picture of the item it showed before.
		holder.submit_img.setOnClickListener(null);
		holder.submit_img.setImageDrawable(null);
		if (list.get(position).getIscamera()) {
			holder.submit_img.setImageResource(R.drawable.camera);
			holder.submit_img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The flag is checked again at tap time because the list may have changed
					// since binding.
					if (list.get(position).getIscamera()) {
						takePhotoPopWin = new TakePhotoPopWin(context, onClickListener);
						// 显示窗口
						takePhotoPopWin.showAtLocation((View) ((Activity) context).findViewById(R.id.main_view), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
					}
				}
			});

		} else if (list.get(position).getImgbitmap() != null) {
			holder.submit_img.setImageBitmap(list.get(position).getImgbitmap());
		} else if (list.get(position).getImgpath() != null && !list.get(position).getImgpath().equals("")) {
			if (list.get(position).getIslocality()) {
				String url = list.get(position).getImgpath();
				// Local paths are read as files and scaled to fill the tile.
				Picasso.with(context).load(new File(url)).fit().centerCrop().into(holder.submit_img);
			} else {
				String url;
				if (list.get(position).getImgpath().contains("http://")) {
					url = list.get(position).getImgpath().replace("\"", "");
				} else {
					url = Api.APInew + list.get(position).getImgpath().replace("~", "");
				}
				Picasso.with(context).load(url.replace("\"", "")).into(holder.submit_img);
			}

		}

		holder.submit_img.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				// Camera tiles ignore long presses. Any type other than 2 goes to the JIinCheng
				// activity together with code.
				if (!list.get(position).getIscamera()) {
					if (type == 2) {
						FuPinQuestionTuiJin1Aty.aty.deleteImg(position);
					} else {
						FuPinJIinChengQuestion1Aty.aty.deleteImg(position, code);
					}

				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		LayoutParams layoutParams = convertView.getLayoutParams();
		// The tile height is two fifths of the screen width, for example 432 px on a 1080 px wide
		// display.
		layoutParams.height = width * 2 / 5;
		convertView.setLayoutParams(layoutParams);
		return convertView;
	}

	private class ViewHolder {

		ImageView submit_img;
	}

	// 为弹出窗口实现监听类
	private OnClickListener onClickListener = new OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_take_photo:
				if (takePhotoPopWin != null) {
					// Types other than 1 and 2 match neither branch, so the popup stays open.
					if (type == 1) {
						FuPinJIinChengQuestion1Aty.aty.mygetcamera(code);
						takePhotoPopWin.dismiss();
					}

					if (type == 2) {
						FuPinQuestionTuiJin1Aty.aty.mygetcamera(code);
						takePhotoPopWin.dismiss();
					}

				}
				break;
			case R.id.btn_pick_photo:
				if (takePhotoPopWin != null) {
					if (type == 1) {
						FuPinJIinChengQuestion1Aty.aty.mygetPictures(imgcode);
						takePhotoPopWin.dismiss();
					}

					if (type == 2) {
						FuPinQuestionTuiJin1Aty.aty.mygetPictures(imgcode);
						takePhotoPopWin.dismiss();
					}
				}
				break;
			default:
				break;
			}
		}

	};
}
