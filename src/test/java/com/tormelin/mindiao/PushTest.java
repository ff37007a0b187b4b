/*
 * Sends payloads to PushReceiver as broadcasts with action 10001 and checks which ones post a
 * notification. setUp stores a logged-in user with id 5. question and article build JSON payloads
 * whose id is also the notification id, and push returns the notification posted under that id, or
 * null when none was posted. Checks cover the receipt reported to PushManager, the badge count
 * kept in the "shortcut" preferences and broadcast, the activity a notification opens, and
 * filtering by user list and by department.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.tormelin.mindiao.aty.ArticleAty;
import com.tormelin.mindiao.aty.QuestionInforAty;
import com.tormelin.mindiao.receiver.PushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Stores a logged-in user with id 5; the user-list checks in
		// questionnaireOnlyForListedUsers are written against this id.
		app.getSharedPreferences("login", 0).edit().putString("name", "张三").putString("id", "5").commit();
	}

	private Notification push(String id, String json) {
		Intent intent = new Intent().setComponent(new ComponentName(app, PushReceiver.class)).putExtra("action", 10001)
				.putExtra("payload", json.getBytes()).putExtra("taskid", "t" + id).putExtra("messageid", "m" + id);
		app.sendBroadcast(intent);
		// The receiver's work is run by idling the main looper before the notification manager is
		// read.
		ShadowLooper.idleMainLooper();
		// The notification is looked up by the payload id parsed as an int, so every id passed to
		// push must be a numeric string.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(Integer.parseInt(id));
	}

	private Notification question(String id, String isAll, String userIds) {
		return push(id, "{\"IsArticle\":\"0\",\"IsAll\":\"" + isAll + "\",\"Title\":\"请参与调查\",\"ResultIsOpen\":\"1\",\"id\":\"" + id
				+ "\",\"head\":\"问卷\",\"UserIDs\":\"" + userIds + "\"}");
	}

	private Notification article(String id, String departmentid) {
		return push(id, "{\"IsArticle\":\"1\",\"IsAll\":\"1\",\"Title\":\"新文章\",\"ResultIsOpen\":\"0\",\"id\":\"" + id
				+ "\",\"head\":\"文章\",\"Departmentid\":\"" + departmentid + "\"}");
	}

	@Test
	public void questionnairePushNotifies() {
		Notification notification = question("42", "1", "");
		// The receipt is recorded as task id, message id and a code joined by slashes.
		assertTrue(PushManager.getInstance().receipts.contains("t42/m42/90001"));
		assertEquals(1, app.getSharedPreferences("shortcut", 0).getInt("shortcut_num", 0));
		// Index 0 is the push broadcast the test sent itself, so index 1 is the badge update the
		// receiver sent.
		Intent badge = shadowOf(app).getBroadcastIntents().get(1);
		assertEquals(1, badge.getIntExtra("badge_count", 0));
		assertEquals("com.tormelin.mindiao.aty.MainAty", badge.getStringExtra("badge_count_class_name"));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(QuestionInforAty.class.getName(), open.getComponent().getClassName());
		assertEquals("42", open.getStringExtra("id"));
		// The notification opens the questionnaire screen with position -99 and passes
		// ResultIsOpen through as resultIsOpen.
		assertEquals(-99, open.getIntExtra("position", 0));
		assertEquals("1", open.getStringExtra("resultIsOpen"));
	}

	@Test
	public void questionnaireOnlyForListedUsers() {
		assertTrue(question("1", "0", "3,5") != null);
		// A list of "3,5" matches user 5, but "3, 5" does not, so a space after the comma prevents
		// the match.
		assertNull(question("2", "0", "3, 5"));
		app.getSharedPreferences("login", 0).edit().clear().commit();
		// With the login cleared, even a push for all users posts nothing.
		assertNull(question("3", "1", ""));
		// The badge still counts all three pushes, including the two that posted nothing, so it
		// counts deliveries, not notifications.
		assertEquals(3, app.getSharedPreferences("shortcut", 0).getInt("shortcut_num", 0));
	}

	@Test
	public void articleOnlyForOwnDepartment() {
		// Before any department preference is written here, department 1 matches and department 2
		// does not.
		assertNull(article("1", "2"));
		Notification notification = article("2", "1");
		assertEquals(ArticleAty.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		app.getSharedPreferences("part1", 0).edit().putString("id", "3").commit();
		assertTrue(article("3", "3") != null);
		// Once "part1" holds 3 department 3 matches; once "part" holds 2, department 3 stops
		// matching and 2 matches, so "part" overrides "part1".
		app.getSharedPreferences("part", 0).edit().putString("id", "2").commit();
		assertNull(article("4", "3"));
		assertTrue(article("5", "2") != null);
		// A cut-off payload posts nothing yet still adds to the badge, so six pushes give a count
		// of 6.
		assertNull(push("6", "{\"IsArticle\":\"1\""));
		assertEquals(6, app.getSharedPreferences("shortcut", 0).getInt("shortcut_num", 0));
	}
}
