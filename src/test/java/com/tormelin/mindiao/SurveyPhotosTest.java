/*
 * Checks the photo grid on two survey screens. choose clicks the last grid tile, then a button of
 * the popup it opens, and returns the activity request that followed; take photo starts an image
 * capture and pick photo starts a gallery pick. Feeding a result back inserts the image ahead of
 * the camera tile, and a long click on an image removes it. MediaScan is registered as the media
 * store provider only for the camera test, before the activity is built.
 */
package com.tormelin.mindiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.tormelin.mindiao.fp.aty.FuPinJIinChengQuestion1Aty;
import com.tormelin.mindiao.fp.aty.FuPinQuestionTuiJin1Aty;
import com.tormelin.mindiao.fp.bean.ImgBean;
import com.tormelin.mindiaosichuan.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SurveyPhotosTest {

	/** The media store's file scan, which the platform asks for when a camera intent names a file. */
	public static class MediaScan extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded; the other operations return null or 0,
			// since only call is needed.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Taps the camera tile and the given button of the popup; gives the request the screen started. */
	private ShadowActivity.IntentForResult choose(Activity aty, GridView grid, int button) {
		// The camera tile is the last child of the grid.
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(button).performClick();
		// Choosing a button must also dismiss the popup.
		assertTrue(!popup.isShowing());
		return shadowOf(aty).getNextStartedActivityForResult();
	}

	@Test
	public void photoTakenShownAndRemoved() {
		// The provider has to be registered before the activity is built and the capture intent is
		// sent.
		Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
		FuPinJIinChengQuestion1Aty aty = Robolectric.buildActivity(FuPinJIinChengQuestion1Aty.class).setup().get();
		GridView grid = (GridView) aty.findViewById(R.id.submit_grid);
		ShadowActivity.IntentForResult request = choose(aty, grid, R.id.btn_take_photo);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera result carries no data intent, so the screen has to take the path from the
		// EXTRA_OUTPUT Uri it chose itself, which is why the stored path equals output.getPath().
		shadowOf(aty).receiveResult(request.intent, Activity.RESULT_OK, null);
		ListAdapter adapter = grid.getAdapter();
		// Two items: the new photo and the camera tile, which stays last.
		assertEquals(2, adapter.getCount());
		ImgBean photo = (ImgBean) adapter.getItem(0);
		assertEquals(output.getPath(), photo.getImgpath());
		assertTrue(photo.getIslocality());
		assertTrue(((ImgBean) adapter.getItem(1)).getIscamera());
		// Idling lets the grid lay out its children before getChildAt(0) is used.
		ShadowLooper.idleMainLooper();
		grid.getChildAt(0).performLongClick();
		// After the long click only the camera tile remains.
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void picturePickedShownAndRemoved() {
		FuPinQuestionTuiJin1Aty aty = Robolectric.buildActivity(FuPinQuestionTuiJin1Aty.class).setup().get();
		GridView grid = (GridView) aty.findViewById(R.id.submit_grid);
		ShadowActivity.IntentForResult request = choose(aty, grid, R.id.btn_pick_photo);
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		// For a picked picture, the path of the returned data Uri becomes the image path.
		shadowOf(aty).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
		ListAdapter adapter = grid.getAdapter();
		assertEquals("/sdcard/DCIM/a.jpg", ((ImgBean) adapter.getItem(0)).getImgpath());
		ShadowLooper.idleMainLooper();
		grid.getChildAt(0).performLongClick();
		assertEquals(1, adapter.getCount());
	}
}
