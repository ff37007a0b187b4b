/*
 * Builds a full-width, content-high popup from take_photo_pop and sends clicks on both buttons to
 * one caller-supplied listener, which has to tell them apart by the clicked view's id.
 */
package com.tormelin.mindiao.fp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tormelin.mindiaosichuan.R;

/**
 * 选择拍照或从相册选取的弹出窗口
 */
public class TakePhotoPopWin extends PopupWindow {

	public TakePhotoPopWin(Context context, View.OnClickListener itemsOnClick) {
		// The final true makes the popup focusable, so it receives key input such as back while it
		// is shown.
		super(LayoutInflater.from(context).inflate(R.layout.take_photo_pop, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		getContentView().findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		getContentView().findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
	}
}
