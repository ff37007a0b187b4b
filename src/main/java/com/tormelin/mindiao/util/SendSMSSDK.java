/*
 * Sends one fixed batch SMS request by HTTP POST with form fields for account, password, message
 * text, target number and a status flag. The call returns at once; the outcome arrives later in
 * the callback and is only printed to standard output.
 */
package com.tormelin.mindiao.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class SendSMSSDK
{
	public static void batchSend() throws Exception
	{
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		String url = "http://203.0.113.10/msg/HttpBatchSendSM";
		params.addBodyParameter("account", "YOUR_ACCOUNT");
		params.addBodyParameter("pswd", "YOUR_PASSWORD");
		params.addBodyParameter("msg", "短信验证：" + "123456");
		params.addBodyParameter("mobile", "10000000000");
		params.addBodyParameter("needstatus", "true");
		// send runs asynchronously, so a failed request reaches onFailure rather than the declared
		// exception.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
		{
			public void onFailure(HttpException arg0, String arg1)
			{
				System.out.println("arg0==onFailure===" + arg0);
				System.out.println("arg1==onFailure===" + arg1);
			}

			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				System.out.println("arg0==onSuccess===" + responseInfo.result);
			}
		});
	}
}
