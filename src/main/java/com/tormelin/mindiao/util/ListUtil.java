/*
 * Sizes a ListView to the total height of its rows plus dividers, so it shows every row without
 * scrolling inside a ScrollView.
 */
package com.tormelin.mindiao.util;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListUtil {

	// ScrollView 中的 ListView 按全部行的高度显示
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh and measured without constraints, so the sum uses the rows'
			// natural heights.
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		// Dividers sit only between rows: 3 rows of 40 px with 2 px dividers give 120 + 2 * 2 =
		// 124, and max with 0 keeps an empty list at height 0.
		listView.getLayoutParams().height = height
				+ listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.requestLayout();
	}
}
