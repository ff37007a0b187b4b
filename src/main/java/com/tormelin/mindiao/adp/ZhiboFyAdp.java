/*
 * Binds live-broadcast speech records to item_text rows, showing each bean's relative path as the
 * title, its creation date as the time and its content below.
 */
package com.tormelin.mindiao.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormelin.mindiao.bean.ZhiBoinforBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 直播发言：发言人、时间、内容
 */
public class ZhiboFyAdp extends ArrayAdapter<ZhiBoinforBean> {

	public ZhiboFyAdp(ArrayList<ZhiBoinforBean> list, Context context) {
		super(context, R.layout.item_text, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter inflates item_text or reuses convertView, then writes the item's toString()
		// into item_title; the next line overwrites that text, so toString never shows.
		View view = super.getView(position, convertView, parent);
		ZhiBoinforBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getRelativePath());
		((TextView) view.findViewById(R.id.item_time)).setText(bean.getSystemCreateDate());
		((TextView) view.findViewById(R.id.item_content)).setText(bean.getContent());
		return view;
	}
}
