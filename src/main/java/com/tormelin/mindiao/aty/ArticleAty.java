/*
 * Shows one article. onCreate reads the "id" extra and posts it with the isok value to
 * /api/Article/GetModel. When the response Status is "1", the title goes into the TextView and the
 * Content HTML, after HtmlUtils.setJs, into the WebView. Network errors, other statuses and
 * unparsable JSON all end in the same failure toast.
 */
package com.tormelin.mindiao.aty;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.HtmlUtils;
import com.tormelin.mindiaosichuan.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情：按 extra "id" 从服务器取文章，正文经 HtmlUtils.setJs 后在 WebView 中显示
 */
public class ArticleAty extends BaseActivity {
	private TextView article_title;
	private WebView article_web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		article_title = (TextView) findViewById(R.id.article_title);
		article_web = (WebView) findViewById(R.id.article_web);
		// The views are looked up before the request starts because the asynchronous callback
		// writes into them.
		getdata(getIntent().getStringExtra("id"));
	}

	private void getdata(String id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ID", id);
		// Head.isOk() supplies the isok body field that is sent alongside the ID.
		params.addBodyParameter("isok", Head.isOk());
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Api.API + "/api/Article/GetModel", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						toastString("获取数据失败！");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject obj = new JSONObject(arg0.result);
							// optString turns a missing Status into "", which falls to the failure
							// branch; a numeric 1 also matches, since optString converts it to
							// "1".
							if (obj.optString("Status", "").equals("1")) {
								// getJSONObject throws when Data is missing or not an object,
								// which lands in the catch below.
								JSONObject data = obj.getJSONObject("Data");
								article_title.setText(data.optString("SystemName", ""));
								// Api.API as the base URL lets relative links and images inside
								// the article resolve against the server.
								article_web.loadDataWithBaseURL(Api.API, HtmlUtils.setJs(data.optString("Content", "")),
										"text/html", "utf-8", null);
							} else {
								toastString("获取数据失败！");
							}
						} catch (JSONException e) {
							toastString("获取数据失败！");
						}
					}
				});
	}
}
