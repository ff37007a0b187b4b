/*
 * Drives the live-broadcast screens of MainAty under Robolectric against an AppServer that setUp
 * starts and tearDown stops. Each test builds the activity through start, which keeps the
 * controller so tearDown can destroy the activity before the server goes down. With no "ID" extra
 * the main fragment lists themes; with an "ID" extra it lists that theme's speeches. Tests wait
 * for asynchronous loads with idleUntil, then read the list adapters and call the fragments'
 * pull-to-refresh handlers directly to trigger reloads and paging.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StartApp.idleUntil;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tormelin.mindiao.aty.MainAty;
import com.tormelin.mindiao.bean.ZhiBoinforBean;
import com.tormelin.mindiao.fragment.ZhiboFayanAty;
import com.tormelin.mindiao.news.fragment.ZhiboListNewAty;
import com.tormelin.mindiaosichuan.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
	/**
	 * Assigned in setUp and handed back to StartApp.stopServer in tearDown; tests also write rows
	 * into its tables to change what the app fetches.
	 */
	private AppServer server;
	/**
	 * Only start assigns this, and tearDown dereferences it, so a test that ends before calling
	 * start makes tearDown throw a NullPointerException.
	 */
	private ActivityController<MainAty> controller;

	@Before
	public void setUp() throws Exception {
		server = StartApp.startServer();
	}

	@After
	public void tearDown() {
		// The activity is destroyed first so that nothing it started still talks to the server
		// once the server stops.
		controller.destroy();
		StartApp.stopServer(server);
	}

	private MainAty start(Intent intent) {
		controller = Robolectric.buildActivity(MainAty.class, intent).setup();
		return controller.get();
	}

	/**
	 * Speech rows are ZhiBoinforBean and are told apart by their ID; any other item falls back to
	 * toString, so a null item would throw here.
	 */
	private static String title(ListAdapter adapter, int position) {
		Object item = adapter.getItem(position);
		return item instanceof ZhiBoinforBean ? ((ZhiBoinforBean) item).getID() : item.toString();
	}

	@Test
	public void themesListedAndTapOpensSpeeches() throws Exception {
		MainAty aty = start(new Intent());
		final ListView list = (ListView) aty.findViewById(R.id.zb_list);
		assertTrue(idleUntil(() -> list.getAdapter() != null));
		assertEquals(2, list.getAdapter().getCount());
		// Waiting for both rows to be laid out before binding and clicking keeps the click on a
		// row the list has already drawn.
		assertTrue(idleUntil(() -> list.getChildCount() == 2));
		list.getAdapter().getView(0, null, list).performClick();
		// Tapping the first theme starts MainAty again with that theme's ID and Remark as extras,
		// which is how the speech screen used by the next test is reached.
		Intent next = shadowOf(aty).getNextStartedActivity();
		assertEquals(MainAty.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("ID"));
		assertEquals("代表委员谈民生", next.getStringExtra("Remark"));

		ZhiboListNewAty fragment = (ZhiboListNewAty) aty.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		final ListAdapter before = list.getAdapter();
		fragment.onPullDownToRefresh(null);
		// A pull-down reload installs a new adapter instead of updating the old one, so the wait
		// compares instances; the count stays 2 because the server data did not change.
		assertTrue(idleUntil(() -> list.getAdapter() != before));
		assertEquals(2, list.getAdapter().getCount());
	}

	/**
	 * The pull-to-refresh list wraps its adapter for header and footer views, so the speech rows
	 * are read from the wrapped adapter.
	 */
	private ListAdapter speeches(MainAty aty) {
		PullToRefreshListView view = (PullToRefreshListView) aty.findViewById(R.id.zb_infor_list);
		return ((HeaderViewListAdapter) view.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	@Test
	public void speechesPolledNewestOnTopOlderPaged() throws Exception {
		MainAty aty = start(new Intent().putExtra("ID", "1"));
		final ListAdapter adapter = speeches(aty);
		// Speeches come newest first: for twelve rows the row at position i has ID 12 - i, so
		// position 0 holds 12 and position 11 holds 1.
		assertTrue(idleUntil(() -> adapter.getCount() == 12));
		for (int i = 0; i < 12; i++) {
			assertEquals(String.valueOf(12 - i), title(adapter, i));
		}
		// No call from the test follows this insert, so the screen must poll the server; the new
		// speech then appears at the top.
		server.table("TLiveSpeak").put(new JSONObject().put("ID", "14").put("ParentID", "1").put("SystemName", "新发言"));
		assertTrue(idleUntil(() -> adapter.getCount() == 13));
		assertEquals("14", title(adapter, 0));

		ZhiboFayanAty fragment = (ZhiboFayanAty) aty.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		ZhiBoinforBean mine = new ZhiBoinforBean();
		mine.setID("20");
		// setlistbean puts a locally built speech at the top at once, with no server round trip:
		// the count goes from 13 to 14 without any wait.
		fragment.setlistbean(mine);
		assertEquals("20", title(adapter, 0));
		assertEquals(14, adapter.getCount());
	}

	@Test
	public void olderPageAddedOnce() throws Exception {
		// Thirty speeches for theme 3, with IDs 100 to 129, are more than the first page of 20
		// rows.
		for (int i = 100; i < 130; i++) {
			server.table("TLiveSpeak").put(new JSONObject().put("ID", String.valueOf(i)).put("ParentID", "3"));
		}
		MainAty aty = start(new Intent().putExtra("ID", "3"));
		final ListAdapter adapter = speeches(aty);
		assertTrue(idleUntil(() -> adapter.getCount() == 20));
		ZhiboFayanAty fragment = (ZhiboFayanAty) aty.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		// Two pull-ups in a row must add only one older page.
		fragment.onPullUpToRefresh(null);
		fragment.onPullUpToRefresh(null);
		assertTrue(idleUntil(() -> adapter.getCount() >= 30));
		// Sleeping and idling once more after reaching 30 gives a duplicate page time to land, so
		// the exact count of 30, with the oldest ID 100 last, proves that only one page was added.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30, adapter.getCount());
		assertEquals("100", title(adapter, 29));
	}
}
