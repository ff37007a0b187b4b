/*
 * Renders MainBean articles in item_pic rows: title, time, summary, a line with view and like
 * counts, and a picture loaded by Picasso from the bean's img value.
 */
package com.tormelin.mindiao.news.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tormelin.mindiao.bean.MainBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * 文章列表：标题、时间、简介、点击数与点赞数、图片
 */
public class NewMainAdp extends ArrayAdapter<MainBean> {

	public NewMainAdp(ArrayList<MainBean> list, Context context) {
		super(context, R.layout.item_pic, R.id.item_title, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		MainBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getTitle());
		((TextView) view.findViewById(R.id.item_time)).setText(bean.getTime());
		((TextView) view.findViewById(R.id.item_content)).setText(bean.getContent());
		((TextView) view.findViewById(R.id.item_count)).setText("浏览 " + bean.getAttention() + "  赞 " + bean.getPraise());
		// img goes to Picasso as it is, without the server prefix that other adapters add, so it
		// is expected to be a full address.
		Picasso.with(getContext()).load(bean.getImg()).into((ImageView) view.findViewById(R.id.item_img));
		return view;
	}
}
