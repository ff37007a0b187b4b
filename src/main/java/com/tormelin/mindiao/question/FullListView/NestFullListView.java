/*
 * Lays out one inflated row per data item in a vertical LinearLayout, so every row exists at once
 * and none are recycled.
 */
package com.tormelin.mindiao.question.FullListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 不滚动的列表：每项按布局生成一行，全部行都显示，可放在 ScrollView 中
 */
public class NestFullListView extends LinearLayout {

	public NestFullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public <T> void setAdapter(NestFullListViewAdapter<T> adapter) {
		// Clearing first lets setAdapter be called again with new data without keeping the old
		// rows; an empty list leaves the view empty.
		removeAllViews();
		for (int i = 0; i < adapter.getDatas().size(); i++) {
			// Inflating with this as parent but without attaching applies LinearLayout layout
			// params from the row's XML before addView adds it.
			View view = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
			adapter.onBind(i, adapter.getDatas().get(i), new NestFullViewHolder(view));
			addView(view);
		}
	}
}
