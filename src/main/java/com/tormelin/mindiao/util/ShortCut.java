/*
 * Broadcasts the unread count as a launcher badge update that names this package and its launch
 * activity.
 */
package com.tormelin.mindiao.util;

import android.content.Context;
import android.content.Intent;

public class ShortCut {

	// 把未读数发给桌面，显示在应用图标上
	public static void sendBadgeNumber(Context context, String number) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		// number must parse as an int; "" or "abc" throws NumberFormatException before anything is
		// sent.
		intent.putExtra("badge_count", Integer.parseInt(number));
		intent.putExtra("badge_count_package_name", context.getPackageName());
		// When the package has no launch intent, the class name is sent as an empty string.
		intent.putExtra("badge_count_class_name", launch == null ? "" : launch.getComponent().getClassName());
		context.sendBroadcast(intent);
	}
}
