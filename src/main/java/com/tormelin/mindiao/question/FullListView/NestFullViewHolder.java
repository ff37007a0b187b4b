/*
 * Wraps one inflated row view so that onBind receives it; there is no getter for it.
 */
package com.tormelin.mindiao.question.FullListView;

import android.view.View;

public class NestFullViewHolder {
	private View convertView;

	public NestFullViewHolder(View convertView) {
		this.convertView = convertView;
	}
}
