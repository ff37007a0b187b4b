/*
 * Lists service staff in item_text rows, with pone as the title and sex in the content line.
 */
package com.tormelin.mindiao.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tormelin.mindiao.bean.ZiXunListBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 服务人员列表：每行显示名称和性别
 */
public class ZiXunListAdp extends ArrayAdapter<ZiXunListBean> {

	public ZiXunListAdp(ArrayList<ZiXunListBean> list, Context context) {
		super(context, R.layout.item_text, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter inflates item_text only when convertView is null and fills the title with
		// toString(), which the next lines replace.
		View view = super.getView(position, convertView, parent);
		ZiXunListBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getPone());
		((TextView) view.findViewById(R.id.item_content)).setText(bean.getSex());
		return view;
	}
}
