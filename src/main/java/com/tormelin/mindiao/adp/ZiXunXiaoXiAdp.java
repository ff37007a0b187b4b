/*
 * Lists chat conversations in item_text rows: the other side's phone as title, the time, and the
 * unread count in the content line.
 */
package com.tormelin.mindiao.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormelin.mindiao.bean.ChartListABean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 消息列表：对方电话、时间，未读数不为 "0" 时显示
 */
public class ZiXunXiaoXiAdp extends ArrayAdapter<ChartListABean> {

	public ZiXunXiaoXiAdp(ArrayList<ChartListABean> list, Context context) {
		super(context, R.layout.item_text, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		ChartListABean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getPhone());
		((TextView) view.findViewById(R.id.item_time)).setText(bean.getTime());
		((TextView) view.findViewById(R.id.item_content)).setText("0".equals(bean.getNum()) ? "" : bean.getNum());
		return view;
	}
}
