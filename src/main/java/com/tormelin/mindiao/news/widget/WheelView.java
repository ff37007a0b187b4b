/*
 * A plain View subclass with only a context constructor; it adds no drawing or behavior of its
 * own.
 */
package com.tormelin.mindiao.news.widget;

import android.content.Context;
import android.view.View;

/**
 * 滚轮控件，各 OnWheel*Listener 回调中传入
 */
public class WheelView extends View {

	public WheelView(Context context) {
		super(context);
	}
}
