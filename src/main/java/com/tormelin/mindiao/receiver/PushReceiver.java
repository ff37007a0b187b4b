/*
 * Handles push broadcasts whose action is 10001. It acknowledges receipt through the PushManager,
 * bumps a persisted badge counter and appends the raw payload to a static log, then parses the
 * payload as JSON to decide whether and where to notify. IsArticle "0" targets QuestionInforAty
 * and is filtered by login and the UserIDs list. IsArticle "1" targets ArticleAty and is filtered
 * by department. When allowed, one notification is posted, keyed by the numeric id; other actions
 * are ignored.
 */
package com.tormelin.mindiao.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.igexin.sdk.PushManager;
import com.tormelin.mindiao.aty.ArticleAty;
import com.tormelin.mindiao.aty.QuestionInforAty;
import com.tormelin.mindiao.util.ShortCut;
import com.tormelin.mindiaosichuan.R;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	/**
	 * Static, so it accumulates every payload plus a newline for the life of the process, and
	 * nothing in this receiver clears it.
	 */
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			Set<String> keySet = bundle.keySet();
			for (String key : keySet) {
				bundle.get(key);
			}
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {

				SharedPreferences preferences_shortcut = context
						.getSharedPreferences("shortcut", Context.MODE_PRIVATE);
				int shortcut_num = preferences_shortcut.getInt("shortcut_num",
						0);
				// Incremented before the JSON is parsed, so payloads that are later filtered out
				// or malformed still raise the badge. For example, a stored 4 becomes 5 and the
				// badge shows "5".
				shortcut_num = shortcut_num + 1;
				preferences_shortcut.edit().putInt("shortcut_num", shortcut_num)
						.commit();
				ShortCut.sendBadgeNumber(context, "" + shortcut_num);
				String data = new String(payload);
				PushReceiver.payloadData.append(data);
				PushReceiver.payloadData.append("\n");

				try {
					NotificationManager mNotificationManager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);

					NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
					boolean isall = true;
					// getString throws JSONException for any missing key, which skips the
					// notification entirely. UserIDs and Departmentid are required only on their
					// own branch.
					JSONObject obj = new JSONObject(data);
					String isarticle = obj.getString("IsArticle");
					String ispush = obj.getString("IsAll");
					String title = obj.getString("Title");
					String ResultIsOpen = obj.getString("ResultIsOpen");
					String id = obj.getString("id").trim();
					String head = obj.getString("head");
					SharedPreferences preferences_login = context
							.getSharedPreferences("login", Context.MODE_PRIVATE);

					Intent mIntent = new Intent();
					if (isarticle.equals("0")) {
						mIntent.setClass(context, QuestionInforAty.class);
						mIntent.putExtra("id", id);
						mIntent.putExtra("position", -99);
						mIntent.putExtra("resultIsOpen", ResultIsOpen);
						String name = preferences_login.getString("name", "");
						if (name.equals("")) {
							// 没有登录就不弹推送
							isall = false;

						} else {
							// 0指定 1为全部
							if (!ispush.equals("1")) {

								String UserIDs = obj.getString("UserIDs");
								// Split on commas without trimming. For "3,7,12" a stored id "7"
								// matches, but for "3, 7" it would not.
								String[] users = UserIDs.split(",");
								boolean has = false;
								for (int i = 0; i < users.length; i++) {
									String myid = preferences_login.getString(
											"id", "");
									if (myid.equals(users[i])) {
										has = true;
									}
								}
								if (!has) {
									// 用户id与自己的不等
									isall = false;
								}
							}
						}

					} else if (isarticle.equals("1")) {
						mIntent.setClass(context, ArticleAty.class);
						mIntent.putExtra("id", id);
						// 得到文章的科室id
						String Departmentid = obj.getString("Departmentid");
						// 获得正式科室
						SharedPreferences preferences_part = context
								.getSharedPreferences("part", Context.MODE_PRIVATE);
						// 获得临时科室
						SharedPreferences preferences_part1 = context
								.getSharedPreferences("part1", Context.MODE_PRIVATE);
						// 首先用正式的 没有正式的用临时的
						String my_part_id = preferences_part.getString("id",
								"-1");

						if (my_part_id.equals("-1")) {
							// The formal department is used first, then the temporary one. With
							// neither stored, the id falls back to "1", so only articles whose
							// Departmentid is "1" pass.
							my_part_id = preferences_part1.getString("id", "1");
						}
						if (!Departmentid.equals(my_part_id)) {
							isall = false;
						}
					}

					if (isall) {
						// id must parse as an int. It serves as both the request code and the
						// notification id, so a later push with the same id replaces the earlier
						// notification, and FLAG_CANCEL_CURRENT replaces its pending intent.
						PendingIntent mContentIntent = PendingIntent
								.getActivity(
										context,
										Integer.parseInt(id),
										mIntent,
										PendingIntent.FLAG_CANCEL_CURRENT);

						mBuilder.setContentTitle(head);
						mBuilder.setContentText(title);
						mBuilder.setContentIntent(mContentIntent);
						mBuilder.setWhen(System.currentTimeMillis());
						mBuilder.setOngoing(false);
						// 设置默认提示音
						mBuilder.setDefaults(Notification.DEFAULT_SOUND);
						mBuilder.setSmallIcon(R.drawable.log);
						// The pattern waits 100 ms, then vibrates for 1000 ms.
						mBuilder.setVibrate(new long[] { 100, 1000 });

						Notification mNotification = mBuilder.getNotification();
						// 设置自动消除
						mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
						mNotificationManager.notify(Integer.parseInt(id),
								mNotification);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}
	}

}
