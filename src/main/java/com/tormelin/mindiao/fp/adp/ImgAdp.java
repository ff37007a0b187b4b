/*
 * Shows image paths in submit_item views, loading each into submit_img with Picasso. It inflates
 * submit_item itself when no view is recycled, instead of calling super.getView.
 */
package com.tormelin.mindiao.fp.adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tormelin.mindiao.fp.api.Api;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 信息图片：完整地址原样加载，否则加上 Api.APInew
 */
public class ImgAdp extends ArrayAdapter<String> {

	public ImgAdp(ArrayList<String> list, Context context) {
		super(context, R.layout.submit_item, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.submit_item, parent, false);
		}
		String path = getItem(position);
		String url = path.contains("http://") ? path : Api.APInew + path.replace("~", "");
		// Double quotes are removed from the final address, so a quoted value such as
		// "\"~/a.jpg\"" still gives a usable URL.
		Picasso.with(getContext()).load(url.replace("\"", "")).into((ImageView) convertView.findViewById(R.id.submit_img));
		return convertView;
	}
}
