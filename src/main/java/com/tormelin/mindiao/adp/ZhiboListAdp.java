/*
 * Shows live-broadcast topics as rows with name, remark and an optional picture, and makes each
 * row open MainAty with the topic's ID, Remark and Status extras. MainAty reads those extras to
 * decide which fragment it shows.
 */
package com.tormelin.mindiao.adp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.aty.MainAty;
import com.tormelin.mindiao.bean.ZhiboListBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 直播主题：标题、简介、图片；点击进入该主题的直播发言
 */
public class ZhiboListAdp extends ArrayAdapter<ZhiboListBean> {

	public ZhiboListAdp(ArrayList<ZhiboListBean> list, Context context) {
		super(context, R.layout.item_pic, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final ZhiboListBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getSystemName());
		((TextView) view.findViewById(R.id.item_content)).setText(bean.getRemark());
		// An empty Imgpath skips the load; otherwise every "~" is dropped and the rest is appended
		// to Api.API, so "~/up/a.jpg" becomes Api.API + "/up/a.jpg".
		if (!bean.getImgpath().equals("")) {
			Picasso.with(getContext()).load(Api.API + bean.getImgpath().replace("~", ""))
					.into((ImageView) view.findViewById(R.id.item_img));
		}
		// A new listener is set on every bind and replaces the one left from the item this view
		// showed before, so a click always uses the current bean.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), MainAty.class);
				// These extra names must match the ones MainAty reads; a non-null "ID" makes
				// MainAty show the speech fragment instead of the topic list.
				intent.putExtra("ID", bean.getID());
				intent.putExtra("Remark", bean.getRemark());
				intent.putExtra("Status", bean.getStatus());
				getContext().startActivity(intent);
			}
		});
		return view;
	}
}
