/*
 * Unit checks for the helpers in util and their counterparts in fp.util: the disk page cache, the
 * image file cache and path separator, HTML width rewriting, the per-minute request signature,
 * chat message JSON, device and running-task info, the SMS gateway call, and thumbnail scaling.
 * Each test uses the Robolectric application context; only smsSentToGateway starts an AppServer,
 * and it stops it in finally even when an assertion fails.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StartApp.idleUntil;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.tormelin.mindiao.util.ApkRun;
import com.tormelin.mindiao.util.CacheUtils;
import com.tormelin.mindiao.util.ChartMsg;
import com.tormelin.mindiao.util.CropSquareTransformation;
import com.tormelin.mindiao.util.DeviceInfo;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.HtmlUtils;
import com.tormelin.mindiao.util.ImageFileCache;
import com.tormelin.mindiao.util.SendSMSSDK;
import com.tormelin.mindiao.util.StorageUtil;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void pageCacheWrittenReadAndCleared() {
		// The three overloads store under a default name, under a given name, and under a folder
		// plus name.
		CacheUtils.cacheDataToDisk(context, "首页");
		CacheUtils.cacheDataToDisk(context, "列表", "list");
		CacheUtils.cacheDataToDisk(context, "news", "新闻", "n1");
		assertEquals("首页", CacheUtils.readCacheDataFromDisk(context));
		assertEquals("列表", CacheUtils.readCacheDataFromDisk(context, "list"));
		assertEquals("新闻", CacheUtils.readCacheDataFromDisk(context, "news", "n1"));
		// The size is given in megabytes of stored UTF-8 bytes: three two-character Chinese values
		// at 3 bytes a character make 6 + 6 + 6 = 18 bytes.
		assertEquals(18 / 1024f / 1024f, CacheUtils.getCacheSize(context), 1e-9);
		CacheUtils.clearCacheDataFromDisk(context, "list");
		CacheUtils.clearCacheDataFromDisk(context, "news", "n1");
		assertNull(CacheUtils.readCacheDataFromDisk(context, "list"));
		assertNull(CacheUtils.readCacheDataFromDisk(context, "news", "n1"));
		// clearAllCache also removes the entry written with no name.
		CacheUtils.clearAllCache(context);
		assertNull(CacheUtils.readCacheDataFromDisk(context));

		com.tormelin.mindiao.fp.util.CacheUtils.cacheDataToDisk(context, "户", "hu");
		com.tormelin.mindiao.fp.util.CacheUtils.cacheDataToDisk(context, "cun", "村", "c1");
		assertEquals("户", com.tormelin.mindiao.fp.util.CacheUtils.readCacheDataFromDisk(context, "hu"));
		assertEquals("村", com.tormelin.mindiao.fp.util.CacheUtils.readCacheDataFromDisk(context, "cun", "c1"));
		// The fp cache stores two one-character values at 3 bytes each, 6 bytes in all.
		assertEquals(6 / 1024f / 1024f, com.tormelin.mindiao.fp.util.CacheUtils.getCacheSize(context), 1e-9);
		com.tormelin.mindiao.fp.util.CacheUtils.clearAllCache(context);
		assertNull(com.tormelin.mindiao.fp.util.CacheUtils.readCacheDataFromDisk(context, "cun", "c1"));
	}

	@Test
	public void imagesCachedByName() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
		ImageFileCache cache = new ImageFileCache(context);
		cache.addBitmapToCache("http://x/upload/A.PNG", bitmap);
		cache.addBitmapToCache("http://x/upload/b.jpg", bitmap);
		String png = cache.getFileCachePath("http://x/upload/A.PNG");
		// The file is named after the last segment of the URL in lower case, inside the "image"
		// cache directory.
		assertEquals(StorageUtil.getCachePath(context, "image") + "a.png", png);
		// The format follows the extension: the PNG file starts with the PNG signature byte 0x89
		// and the JPEG file with 0xff.
		assertEquals(0x89, java.nio.file.Files.readAllBytes(new File(png).toPath())[0] & 0xff);
		// A bare file name gives the same path as the full URL ending in it.
		assertEquals(0xff, java.nio.file.Files.readAllBytes(new File(cache.getFileCachePath("b.jpg")).toPath())[0] & 0xff);
		assertEquals(10, cache.getBitmapFromCache("http://x/upload/A.PNG").getWidth());
		cache.putToFile(bitmap, "share.jpg");
		// putToFile writes into a separate share directory, and getTheImage reads it back from
		// there.
		assertEquals(6, cache.getTheImage("share.jpg").getHeight());
		cache.clearCache();
		assertFalse(new File(png).exists());
		// clearCache removes both the cached images and the share file.
		assertFalse(new File(cache.getWeiXinFileCachePath("share.jpg")).exists());
		// Backslashes become forward slashes and a trailing slash is added only when missing.
		assertEquals("a/b/", StorageUtil.separator("a\\b"));
		assertEquals("a/b/", StorageUtil.separator("a/b/"));
	}

	@Test
	public void htmlFitsNarrowViews() {
		String html = "<img src=\"a.png\" style=\"height:10px;width:300px\"><table><tr>"
				+ "<td style=\"color:red\">x</td></tr></table><iframe style=\"border:0\"></iframe>";
		for (String out : new String[] { HtmlUtils.setJs(html), com.tormelin.mindiao.fp.util.HtmlUtils.setJs(html) }) {
			// Both rewriters give the same result: an img width is replaced by 98%, a table gets a
			// 98% width style, a td gets width and word-breaking rules added to its own style, and
			// an iframe gets a width added.
			assertTrue(out, out.contains("<img src=\"a.png\" style=\"height:10px;width:98%;\">"));
			assertTrue(out, out.contains("<table style=\"width:98%\">"));
			assertTrue(out, out.contains("<td style=\"color:red;width:98%;word-wrap : break-word;word-break: break-all;\">x</td>"));
			assertTrue(out, out.contains("<iframe style=\"border:0;width:98%;\">"));
		}
	}

	private static String md5(String text) throws Exception {
		// Formats the 128-bit digest as 32 lower-case hex digits, padded with leading zeros.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
	}

	@Test
	public void requestSignedWithMinute() throws Exception {
		// The signature is the MD5 of "tjj" followed by the current minute since the epoch;
		// computing the expected value before and after the calls covers a minute boundary passing
		// in between.
		String before = md5("tjj" + System.currentTimeMillis() / 60000);
		String util = Head.isOk();
		String fp = com.tormelin.mindiao.fp.util.Head.isOk();
		String after = md5("tjj" + System.currentTimeMillis() / 60000);
		assertTrue(util.equals(before) || util.equals(after));
		assertTrue(fp.equals(before) || fp.equals(after));
	}

	@Test
	public void chatMessageEscaped() throws Exception {
		// Quotes and backslashes in the message survive a JSON round trip, and the user id comes
		// out as a number.
		JSONObject json = new JSONObject(ChartMsg.getChartMsg("12", "34", "1", "他说\"好\"\\", "法律"));
		assertEquals(12, json.getInt("MyUserID"));
		assertEquals("他说\"好\"\\", json.getString("Message"));
		assertEquals("法律", json.getString("fuwutype"));
		String lines = ChartMsg.getChartMsg("12", "34", "1", "第一行\n第二行\t", "法律");
		// Newline and tab are written as escapes, so the raw JSON text holds no control
		// characters.
		assertFalse(lines.matches("(?s).*[\\x00-\\x1f].*"));
		assertEquals("第一行\n第二行\t", new JSONObject(lines).getString("Message"));
	}

	@Test
	public void deviceAndTaskInfo() {
		TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		DeviceInfo info = DeviceInfo.newInstance(context);
		// Without a line-one number, the phone number reads "Unknown".
		assertEquals("Unknown", info.getPhoneNumber());
		shadowOf(phone).setLine1Number("13800000000");
		shadowOf(phone).setSubscriberId("460001234567890");
		assertEquals("13800000000", info.getPhoneNumber());
		assertEquals("460001234567890", info.getUid(context));
		shadowOf(phone).setDeviceId("860000000000001");
		// Once a device id is set it is used ahead of the subscriber id.
		assertEquals("860000000000001", info.getUid(context));
		int[] pixels = info.getPixels();
		assertEquals(context.getResources().getDisplayMetrics().widthPixels, pixels[0]);
		// Screens narrower than 480 pixels are rated M and the rest H.
		assertEquals(pixels[0] < 480 ? DeviceInfo.Dpi.M : DeviceInfo.Dpi.H, info.getDpi());
		// 35 is the SDK level Robolectric emulates for this run.
		assertEquals(35, DeviceInfo.getSdk());
		// The CPU name is already lower case.
		assertEquals(DeviceInfo.getCpu().toLowerCase(), DeviceInfo.getCpu());
		// 36 characters is the length of a hyphenated UUID string.
		assertEquals(36, info.getMyUUID(context).length());

		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.x", "com.x.A");
		task.baseActivity = new ComponentName("com.x", "com.x.B");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// True for the package of a running task, false for any other package.
		assertTrue(new ApkRun().atyisrunning(context, "com.x"));
		assertFalse(new ApkRun().atyisrunning(context, "com.y"));
	}

	@Test
	public void smsSentToGateway() throws Exception {
		AppServer server = StartApp.startServer();
		try {
			SendSMSSDK.batchSend();
			// batchSend posts one record to the server's SMS table, holding the mobile number and
			// the message text checked below.
			assertTrue(idleUntil(() -> server.table("SMS").length() == 1));
			assertEquals("10000000000", server.table("SMS").getJSONObject(0).getString("mobile"));
			assertEquals("短信验证：123456", server.table("SMS").getJSONObject(0).getString("msg"));
		} finally {
			StartApp.stopServer(server);
		}
	}

	@Test
	public void thumbnailsScaledDown() {
		Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		Bitmap small = new CropSquareTransformation().transform(source);
		// A 400 by 200 source is scaled to a quarter, 100 by 50, and the source bitmap is
		// recycled.
		assertEquals(100, small.getWidth());
		assertEquals(50, small.getHeight());
		assertTrue(source.isRecycled());
		Bitmap tiny = new com.tormelin.mindiao.fp.util.CropSquareTransformation()
				.transform(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
		// The fp version shrinks far more: 400 by 200 becomes 8 by 4.
		assertEquals(8, tiny.getWidth());
		assertEquals(4, tiny.getHeight());
		tiny = new com.tormelin.mindiao.fp.util.CropSquareTransformation()
				.transform(Bitmap.createBitmap(40, 200, Bitmap.Config.ARGB_8888));
		// A 40-pixel-wide source comes out 1 pixel wide, not 0.
		assertEquals(1, tiny.getWidth());
	}
}
