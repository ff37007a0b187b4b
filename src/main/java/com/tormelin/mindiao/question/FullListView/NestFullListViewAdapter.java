/*
 * Pairs a row layout with a data list and leaves filling each row to onBind; NestFullListView
 * reads the list by index and inflates the layout once per item.
 */
package com.tormelin.mindiao.question.FullListView;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
	private int layoutId;
	private List<T> datas;

	public NestFullListViewAdapter(int layoutId, List<T> datas) {
		this.layoutId = layoutId;
		this.datas = datas;
	}

	public abstract void onBind(int pos, T t, NestFullViewHolder holder);

	public int getLayoutId() {
		return layoutId;
	}

	public List<T> getDatas() {
		return datas;
	}
}
