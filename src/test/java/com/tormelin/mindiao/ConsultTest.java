/*
 * Exercises the feedback, service-staff and chat-list screens under Robolectric against a local
 * test server started before each test. setUp stores a logged-in user in the "login" preferences:
 * AdviceAty pre-fills its phone from "name", and the chat list keeps only rows saved under "id".
 * Asynchronous screens are checked through idleUntil, which waits until a condition holds. Setting
 * the server's clockOffsetMinutes to 5 makes requests fail, so the error paths can be asserted.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StartApp.idleUntil;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lidroid.xutils.DbUtils;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.api.ChartConstant;
import com.tormelin.mindiao.aty.AdviceAty;
import com.tormelin.mindiao.aty.ZiXunListAty;
import com.tormelin.mindiao.aty.ZiXunXiaoXiAty;
import com.tormelin.mindiao.bean.ChartInforBean;
import com.tormelin.mindiao.bean.ChartListABean;
import com.tormelin.mindiao.bean.ZiXunListBean;
import com.tormelin.mindiao.util.MyDB;
import com.tormelin.mindiaosichuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
	private AppServer server;
	private Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// A new server for each test, so tables such as GuestBook start empty; tearDown stops it
		// again.
		server = StartApp.startServer();
		context.getSharedPreferences("login", 0).edit().putString("name", "13812345678").putString("id", "9").commit();
	}

	@After
	public void tearDown() {
		StartApp.stopServer(server);
	}

	/**
	 * Builds and fully starts a separate feedback screen on each call, then types the given
	 * content.
	 */
	private AdviceAty advice(String content) {
		AdviceAty aty = Robolectric.buildActivity(AdviceAty.class).setup().get();
		((EditText) aty.findViewById(R.id.advice_content)).setText(content);
		return aty;
	}

	@Test
	public void feedbackSent() throws Exception {
		AdviceAty aty = advice("路灯坏了");
		// The phone box is pre-filled from the "name" stored in setUp.
		assertEquals("13812345678", ((EditText) aty.findViewById(R.id.advice_tel)).getText().toString());
		aty.findViewById(R.id.advice_ok).performClick();
		// The submission is asynchronous, so the test waits for the success toast instead of
		// checking at once.
		assertTrue(idleUntil(() -> "意见反馈成功！".equals(ShadowToast.getTextOfLatestToast())));
		// Success clears the content box, and the server stored exactly the typed text.
		assertEquals("", ((EditText) aty.findViewById(R.id.advice_content)).getText().toString());
		assertEquals("路灯坏了", server.table("GuestBook").getJSONObject(0).getString("Content"));
		aty = advice("井盖丢了");
		((EditText) aty.findViewById(R.id.advice_tel)).setText("17712345678");
		aty.findViewById(R.id.advice_ok).performClick();
		assertTrue(idleUntil(() -> server.table("GuestBook").length() == 2));
	}

	@Test
	public void feedbackRefused() throws Exception {
		// Empty content is refused before any request, so the toast can be checked immediately
		// without waiting.
		advice("").findViewById(R.id.advice_ok).performClick();
		assertEquals("请填写反馈意见后在提交！", ShadowToast.getTextOfLatestToast());
		AdviceAty aty = advice("路灯坏了");
		((EditText) aty.findViewById(R.id.advice_tel)).setText("12345678901");
		aty.findViewById(R.id.advice_ok).performClick();
		assertEquals("请填写正确手机号！", ShadowToast.getTextOfLatestToast());

		// With the shifted server clock the submission is rejected: the content stays in the box
		// and nothing is stored.
		server.clockOffsetMinutes = 5;
		aty = advice("路灯坏了");
		aty.findViewById(R.id.advice_ok).performClick();
		assertTrue(idleUntil(() -> "意见反馈失败！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("路灯坏了", ((EditText) aty.findViewById(R.id.advice_content)).getText().toString());
		assertEquals(0, server.table("GuestBook").length());
	}

	private ListView users(Intent intent) {
		return (ListView) Robolectric.buildActivity(ZiXunListAty.class, intent).setup().get().findViewById(R.id.chart_list);
	}

	@Test
	public void serviceUsersOfType() throws Exception {
		// Type "1" selects a staff list that the server returns with two entries.
		final ListView list = users(new Intent().putExtra("type", "1"));
		// The adapter is set only after the response arrives.
		assertTrue(idleUntil(() -> list.getAdapter() != null));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("张医生", ((ZiXunListBean) list.getAdapter().getItem(0)).getPone());
		assertEquals("女", ((ZiXunListBean) list.getAdapter().getItem(1)).getSex());
	}

	@Test
	public void serviceUsersFailures() throws Exception {
		// Without a type extra, no dialog is shown.
		users(new Intent());
		assertNull(ShadowDialog.getLatestDialog());
		server.clockOffsetMinutes = 5;
		// With the shifted clock the load fails with a toast, and the list never gets an adapter.
		final ListView list = users(new Intent().putExtra("type", "1"));
		assertTrue(idleUntil(() -> "数据加载失败！".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(list.getAdapter());
	}

	/**
	 * Builds a conversation summary whose phone is derived from the user id, so "u1" gives
	 * "phoneu1".
	 */
	private static ChartListABean chat(String userid, String num, String time) {
		ChartListABean bean = new ChartListABean();
		bean.setUserid(userid);
		bean.setPhone("phone" + userid);
		bean.setNum(num);
		bean.setTime(time);
		return bean;
	}

	/**
	 * Flattens the rows to "userid:num:time", so the order and contents of the whole list can be
	 * compared as one string.
	 */
	private static String[] shown(ListView list) {
		ListAdapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			ChartListABean bean = (ChartListABean) adapter.getItem(i);
			rows[i] = bean.getUserid() + ":" + bean.getNum() + ":" + bean.getTime();
		}
		return rows;
	}

	@Test
	public void chatMessagesListedUnreadFirst() throws Exception {
		// One stored message from u1 for user 9, read back from the database at the end of the
		// test.
		MyDB.setMsgDB(context, "9", "u1", "phone", "t1", "男", "你好", "1", "1");
		MyDB.setMsgListDB(context, chat("u2", "0", "t0"), "1");
		// The two saves for u1 end up as one row with num 2 and time t2, as the first list
		// assertion shows.
		MyDB.setMsgListDB(context, chat("u1", "1", "t1"), "1");
		MyDB.setMsgListDB(context, chat("u1", "", "t2"), "1");
		// Switching the login id to 8 files u3 under another user, so it does not appear in user
		// 9's list.
		context.getSharedPreferences("login", 0).edit().putString("id", "8").commit();
		MyDB.setMsgListDB(context, chat("u3", "1", "t9"), "1");
		context.getSharedPreferences("login", 0).edit().putString("id", "9").commit();
		ActivityController<ZiXunXiaoXiAty> controller = Robolectric.buildActivity(ZiXunXiaoXiAty.class).setup();
		final ListView list = (ListView) controller.get().findViewById(R.id.chart_list);
		// u1, with unread messages, comes before u2, whose count is "0".
		assertEquals("u1:2:t2,u2:0:t0", String.join(",", shown(list)));
		// While the screen is in front, the chat UI flag is set.
		assertTrue(ChartConstant.newIntent().isIschartUI());

		// Mode "2" for u1 plus the broadcast clear its unread count to 0; after the refresh u2
		// comes first and u1 keeps time t2.
		MyDB.setMsgListDB(context, chat("u1", "", "t3"), "2");
		context.sendBroadcast(new Intent(ZiXunXiaoXiAty.XIAOXI_ACTION));
		assertTrue(idleUntil(() -> shown(list)[0].startsWith("u2")));
		assertEquals("u2:0:t0,u1:0:t2", String.join(",", shown(list)));
		// Pausing the screen clears the chat UI flag.
		controller.pause();
		assertFalse(ChartConstant.newIntent().isIschartUI());
		ActivityController<ZiXunXiaoXiAty> second = Robolectric.buildActivity(ZiXunXiaoXiAty.class).setup();
		controller.destroy();
		second.destroy();
		// Two screens existed at once, and after both are destroyed no receiver for XIAOXI_ACTION
		// remains, so each one unregistered its own.
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ZiXunXiaoXiAty.XIAOXI_ACTION)).size());

		// Opens the app's database directly through xUtils under Api.DBNAME to check what setMsgDB
		// stored.
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
		config.setDbName(Api.DBNAME);
		ChartInforBean message = DbUtils.create(config).findAll(ChartInforBean.class).get(0);
		assertEquals("你好", message.getMsg());
		// The "u1" argument passed to setMsgDB is stored as the message's yourID.
		assertEquals("u1", message.getYourID());
	}
}
