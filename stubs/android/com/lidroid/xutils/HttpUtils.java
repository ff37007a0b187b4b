/*
 * Stand-in for xUtils' HttpUtils, which no registry serves: only the member the app calls.
 * send() calls onStart() on the main thread, makes the request with java.net.HttpURLConnection on
 * a background thread (body parameters form-encoded in UTF-8; a query in the URL is kept), then
 * posts onSuccess (2xx, body as ResponseInfo.result) or onFailure to the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	public void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<String> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callBack.onStart();
		} else {
			main.post(new Runnable() {
				public void run() {
					callBack.onStart();
				}
			});
		}
		new Thread(new Runnable() {
			public void run() {
				Runnable answer;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod(method.name());
					if (params != null) {
						byte[] body = params.encode().getBytes("UTF-8");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body);
						out.close();
					}
					final int code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					final String text = in == null ? "" : read(in);
					answer = new Runnable() {
						public void run() {
							if (code / 100 == 2) {
								callBack.onSuccess(new ResponseInfo<String>(text));
							} else {
								callBack.onFailure(new HttpException("HTTP " + code, null), text);
							}
						}
					};
				} catch (final IOException e) {
					answer = new Runnable() {
						public void run() {
							callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
						}
					};
				}
				main.post(answer);
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
