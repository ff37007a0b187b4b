/*
 * Base activity that removes the title bar, which Android allows only before content is set, so
 * subclasses call super.onCreate before setContentView. It also gives view-tap handlers for
 * finishing and for short toasts.
 */
package com.tormelin.mindiao.fp.aty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void onBack(View v) {
		finish();
	}

	public void toastString(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	public void toastT(View v) {
		Toast.makeText(this, "该功能开发中!", Toast.LENGTH_SHORT).show();
	}

}
