/*
 * Covers the news screens against an AppServer: the report list in YyueBaoAty, the column article
 * list in zhuanlanwenzhangAty, the article page in ArticleAty and the record detail in XinXiAty.
 * Each test builds its activity with Robolectric, waits with idleUntil for the asynchronous load,
 * then checks adapter items and the text of bound rows. Pull-up handlers append the next page and
 * pull-down handlers reload the first page. Load failures show a toast whose text the tests
 * compare.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StartApp.idleUntil;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tormelin.mindiao.aty.ArticleAty;
import com.tormelin.mindiao.bean.MainBean;
import com.tormelin.mindiao.bean.ZhiboListBean;
import com.tormelin.mindiao.fp.aty.XinXiAty;
import com.tormelin.mindiao.news.aty.YyueBaoAty;
import com.tormelin.mindiao.news.aty.zhuanlanwenzhangAty;
import com.tormelin.mindiaosichuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/**
	 * Started fresh in setUp and stopped in tearDown; columnArticlesRefused changes its clock
	 * offset during the test.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = StartApp.startServer();
	}

	@After
	public void tearDown() {
		StartApp.stopServer(server);
	}

	/**
	 * Throws a ClassCastException if the id names a view that is not a TextView, and a
	 * NullPointerException if the view has no child with that id.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void reportsPagedAndReloaded() throws Exception {
		YyueBaoAty aty = Robolectric.buildActivity(YyueBaoAty.class, new Intent().putExtra("id", "5")).setup().get();
		final ListView list = (ListView) aty.findViewById(R.id.zb_list);
		// The first page holds 10 reports; the pull-up below brings 2 more, so the second page is
		// partial and the total becomes 12.
		assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10));
		assertEquals("2026年1月统计月报", ((ZhiboListBean) list.getAdapter().getItem(0)).getSystemName());
		assertTrue(idleUntil(() -> list.getChildCount() == 10));
		aty.onPullUpToRefresh(null);
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == 12));
		// Position 10 is the first row of the second page, so this checks that appended rows are
		// bound like the first ones.
		assertEquals("第11期", text(list.getAdapter().getView(10, null, list), R.id.item_content));
		aty.onPullDownToRefresh(null);
		// Pull-down drops the appended page and loads only the first page, so the count falls back
		// from 12 to 10.
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == 10));
	}

	@Test
	public void columnArticlesShownWhole() throws Exception {
		zhuanlanwenzhangAty aty = Robolectric.buildActivity(zhuanlanwenzhangAty.class).setup().get();
		final ListView list = (ListView) aty.findViewById(R.id.main_list);
		// Column articles come in pages of 15, and a pull-up adds one more.
		assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("专栏文章1", text(row, R.id.item_title));
		assertEquals("2026-12-01", text(row, R.id.item_time));
		// The count line puts two spaces between the view count and the like count.
		assertEquals("浏览 10  赞 1", text(row, R.id.item_count));
		assertEquals("http://203.0.113.1:8081/upload/a1.png", ((MainBean) list.getAdapter().getItem(0)).getImg());
		// Measuring with 0, 0 uses unspecified specs, which gives the row's natural height to
		// compare with the list.
		row.measure(0, 0);
		int height = list.getLayoutParams().height;
		assertTrue(row.getMeasuredHeight() > 0);
		// The list is sized to show every row without scrolling: rows times row height plus the
		// dividers between rows, so 15 rows need 15 heights and 14 dividers.
		assertEquals(15 * row.getMeasuredHeight() + 14 * list.getDividerHeight(), height);
		assertTrue(idleUntil(() -> list.getChildCount() == 15));

		aty.onPullUpToRefresh(null);
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == 16));
		// The height is worked out again after appending, so it grows with the 16th row.
		assertTrue(list.getLayoutParams().height > height);
		aty.onPullDownToRefresh(null);
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == 15));
	}

	@Test
	public void columnArticlesRefused() throws Exception {
		// With the server clock five minutes off, the request is refused: the screen shows the
		// failure toast and never sets an adapter.
		server.clockOffsetMinutes = -5;
		zhuanlanwenzhangAty aty = Robolectric.buildActivity(zhuanlanwenzhangAty.class).setup().get();
		final ListView list = (ListView) aty.findViewById(R.id.main_list);
		assertTrue(idleUntil(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, list.getAdapter());
		server.clockOffsetMinutes = 0;
		// After the clock is restored, a pull-up fetches the first page of 15, because no page had
		// been loaded before.
		aty.onPullUpToRefresh(null);
		assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 15));
	}

	@Test
	public void articleShownNarrow() throws Exception {
		ArticleAty aty = Robolectric.buildActivity(ArticleAty.class, new Intent().putExtra("id", "301")).setup().get();
		final WebView web = (WebView) aty.findViewById(R.id.article_web);
		assertTrue(idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
		assertEquals("专栏文章1", text(aty.getWindow().getDecorView(), R.id.article_title));
		// The article HTML is rewritten so images and tables take 98% of the view's width.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("style=\"width:98%;\""));

		// An unknown article id gives the failure toast and no content.
		Robolectric.buildActivity(ArticleAty.class, new Intent().putExtra("id", "999")).setup();
		assertTrue(idleUntil(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast())));
	}

	private XinXiAty record(String id) {
		// The address, id, name, phone and title come in as intent extras; only the detail body
		// and images are fetched from the server.
		Intent intent = new Intent().putExtra("addr", "石桥村").putExtra("id", id).putExtra("name", "张三")
				.putExtra("tel", "13800000000").putExtra("title", "修路");
		return Robolectric.buildActivity(XinXiAty.class, intent).setup().get();
	}

	@Test
	public void recordDetailLoaded() throws Exception {
		final XinXiAty aty = record("7");
		final View screen = aty.getWindow().getDecorView();
		// The address label comes straight from the intent, so it is checked before any waiting.
		assertEquals("地址:石桥村", text(screen, R.id.addr));
		// The content is fetched, so the test waits for it to become non-empty before checking the
		// other fields that arrive with it.
		assertTrue(idleUntil(() -> !text(screen, R.id.content).isEmpty()));
		assertEquals("村道硬化需要帮扶", text(screen, R.id.content));
		assertEquals("发布人:张三(村干部)", text(screen, R.id.name));
		assertEquals("类型:基础设施", text(screen, R.id.type));
		assertEquals(2, ((GridView) aty.findViewById(R.id.img)).getAdapter().getCount());

		// Record 8 gives the failure toast.
		record("8");
		assertTrue(idleUntil(() -> "获取数据失败！".equals(ShadowToast.getTextOfLatestToast())));
	}
}
