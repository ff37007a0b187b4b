/*
 * Feedback screen: it prefills the phone field from saved login data and checks the content and
 * phone number when the submit button is tapped. If both pass, it posts them to the guest-book
 * endpoint under Api.API. A blocking progress dialog stays up while the request runs and is closed
 * in both callbacks. A reply body of "-10" counts as failure, and any other reply clears the
 * content field.
 */
package com.tormelin.mindiao.aty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiaosichuan.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdviceAty extends BaseActivity implements View.OnClickListener {
	private TextView advice_ok;
	private EditText advice_tel, advice_content;
	private ProgressDialog mDialog;
	private String content;
	private String phone;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
		setContentView(R.layout.advice);
		mDialog = new ProgressDialog(this);
		// Not cancelable, so back cannot dismiss it mid-request; only onFailure or onSuccess
		// closes it.
		mDialog.setCancelable(false);
		mDialog.setMessage("正在提交...");
		findID();
		// The phone field starts with the "name" value stored in the "login" preferences, or empty
		// when nothing was saved.
		advice_tel.setText(preferences.getString("name", ""));
		advice_ok.setOnClickListener(this);

	}

	private void findID() {

		advice_ok = (TextView) findViewById(R.id.advice_ok);
		advice_tel = (EditText) findViewById(R.id.advice_tel);
		advice_content = (EditText) findViewById(R.id.advice_content);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.advice_ok:
			phone = advice_tel.getEditableText().toString().trim();
			content = advice_content.getEditableText().toString().trim();
			// Content is checked before the phone, so an empty message with a bad number shows
			// only the content prompt.
			if (content.equals("")) {

				Toast.makeText(this, "请填写反馈意见后在提交！", Toast.LENGTH_SHORT)
						.show();
			} else if (!isMobileNO(phone)) {
				Toast.makeText(this, "请填写正确手机号！", Toast.LENGTH_SHORT).show();

			} else {

				submit(phone, content);

			}

			break;

		default:
			break;
		}

	}

	/**
	 * 提交数据
	 * 
	 */

	private void submit(String phone, String content) {
		HttpUtils utils = new HttpUtils();

		String url = Api.API + "/api/GuestBook/AddGuestBook";

		RequestParams params = new RequestParams();

		params.addBodyParameter("Phone", phone);
		params.addBodyParameter("Content", content);
		params.addBodyParameter("isok", Head.isOk());

		utils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {

				super.onStart();
				mDialog.show();
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(AdviceAty.this, "意见反馈失败！", Toast.LENGTH_SHORT)
						.show();
				mDialog.dismiss();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {

				mDialog.dismiss();
				// The raw body text is compared, so only an exact "-10" is treated as rejection.
				if (arg0.result.equals("-10")) {

					Toast.makeText(AdviceAty.this, "意见反馈失败！",
							Toast.LENGTH_SHORT).show();
				} else {

					Toast.makeText(AdviceAty.this, "意见反馈成功！",
							Toast.LENGTH_SHORT).show();
					// Only the content is cleared, which keeps the phone filled for a further
					// submission.
					advice_content.setText("");

				}

			}

		});
	}

	public boolean isMobileNO(String mobiles) {
		// Needs exactly 11 digits: prefix 13, 14, 16, 17, 18 or 19 with any third digit, or 15
		// with any third digit but 4, then eight digits. For example, 15012345678 passes and
		// 15412345678 fails.
		Pattern p = Pattern
				.compile("^((13[0-9])|(1[4679][0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");

		Matcher m = p.matcher(mobiles);

		return m.matches();
	}
}
