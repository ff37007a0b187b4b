/*
 * Collects photos for a survey: a grid backed by SubmitImgAdp shows the chosen images followed by
 * one camera tile. It exposes mygetcamera, mygetPictures and deleteImg, plus the static aty field
 * for reaching the screen. onActivityResult turns a camera file or a picked gallery item into an
 * ImgBean and inserts it just before the camera tile. The type field, 1 here, lets a subclass
 * reuse the screen by changing it before onCreate runs.
 */
package com.tormelin.mindiao.fp.aty;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.tormelin.mindiao.fp.adp.SubmitImgAdp;
import com.tormelin.mindiao.fp.bean.ImgBean;
import com.tormelin.mindiao.util.StorageUtil;
import com.tormelin.mindiaosichuan.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 进程调查图片：网格显示已选图片，最后一格拍照或从相册选取（SubmitImgAdp 类型 1）
 */
public class FuPinJIinChengQuestion1Aty extends BaseActivity {
	/**
	 * Assigned only when type is 1, so the subclass, which uses type 2, leaves it alone.
	 */
	public static FuPinJIinChengQuestion1Aty aty;
	protected static final int CAMERA_CODE = 1;
	protected static final int PICTURE_CODE = 2;
	/**
	 * Read during onCreate, so a subclass has to assign it before calling super.onCreate.
	 */
	protected int type = 1;
	private ArrayList<ImgBean> imgList = new ArrayList<ImgBean>();
	private SubmitImgAdp adp;
	private File photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (type == 1) {
			aty = this;
		}
		setContentView(R.layout.submit_img);
		// The camera tile is the first item added, and new images are inserted in front of the
		// last item, which keeps the tile at the end.
		ImgBean camera = new ImgBean();
		camera.setIscamera(true);
		imgList.add(camera);
		adp = new SubmitImgAdp(imgList, this, CAMERA_CODE, PICTURE_CODE, type);
		((GridView) findViewById(R.id.submit_grid)).setAdapter(adp);
	}

	public void mygetcamera(int code) {
		// Each shot gets a new millisecond-stamped file; photo keeps it so onActivityResult can
		// read the path, and EXTRA_OUTPUT tells the camera app to write the image there.
		photo = new File(StorageUtil.getCachePath(this, "image"), System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(intent, code);
	}

	public void mygetPictures(int imgcode) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), imgcode);
	}

	/**
	 * code is not used here; position is the adapter index, so removing it shifts every later
	 * image down by one.
	 */
	public void deleteImg(int position, int code) {
		imgList.remove(position);
		adp.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture or pick adds nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path;
		// A camera result needs no intent data because the image sits in the file chosen by
		// mygetcamera; any other request code is handled as a gallery pick.
		if (requestCode == CAMERA_CODE) {
			path = photo.getPath();
		} else {
			// The URI path is only a fallback; when the provider returns a row, its DATA column
			// replaces it with a file path.
			path = data.getData().getPath();
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				cursor.close();
			}
		}
		ImgBean bean = new ImgBean();
		bean.setIscamera(false);
		bean.setIslocality(true);
		bean.setImgpath(path);
		// Inserting at size - 1 puts the image before the camera tile; with only the tile present
		// (size 1), the image goes to index 0.
		imgList.add(imgList.size() - 1, bean);
		adp.notifyDataSetChanged();
	}
}
