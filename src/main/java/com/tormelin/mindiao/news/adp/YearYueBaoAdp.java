/*
 * Lists monthly reports in item_text rows using ZhiboListBean: SystemName replaces the base
 * adapter's toString text in the title, and Remark fills the content line. Unlike ZhiboListAdp, it
 * sets no picture and no click handler.
 */
package com.tormelin.mindiao.news.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormelin.mindiao.bean.ZhiboListBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 月报列表：标题和简介
 */
public class YearYueBaoAdp extends ArrayAdapter<ZhiboListBean> {

	public YearYueBaoAdp(ArrayList<ZhiboListBean> list, Context context) {
		super(context, R.layout.item_text, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		ZhiboListBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getSystemName());
		((TextView) view.findViewById(R.id.item_content)).setText(bean.getRemark());
		return view;
	}
}
