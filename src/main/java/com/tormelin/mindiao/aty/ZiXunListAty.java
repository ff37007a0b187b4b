/*
 * Shows a list of service users for a type passed in the launching Intent. onCreate sets up the
 * list and title, reads the "type" extra and only starts getdata when it is present. getdata POSTs
 * TypeID and isok to the GetServerUser endpoint through xUtils. Its callback turns the "rows"
 * array into ZiXunListBean items and binds them with a ZiXunListAdp. The dialog field links the
 * callbacks: onStart creates it and each outcome dismisses it.
 */
package com.tormelin.mindiao.aty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.adp.ZiXunListAdp;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.bean.ZiXunListBean;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.Syste;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZiXunListAty extends BaseActivity {
	/**
	 * Filled by onSuccess, then handed to the adapter; it is never cleared, so rows from one
	 * response accumulate here.
	 */
	private ArrayList<ZiXunListBean> arrayList = new ArrayList<ZiXunListBean>();
	private String type;
	private ListView chart_list;
	private TextView zixun_title;
	private ProgressDialog dialog;

	private void getdata() {
		HttpUtils httpUtils = new HttpUtils();
		String url = Api.API + "/api/AppUser/GetServerUser";
		RequestParams params = new RequestParams();
		params.addBodyParameter("TypeID", type);
		params.addBodyParameter("isok", Head.isOk());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						toastString("数据加载失败！");
						dialog.dismiss();
					}
					@Override
					public void onStart() {
						// The dialog is created here, and the dismiss calls in onFailure and
						// onSuccess act on this instance.
						dialog = new ProgressDialog(ZiXunListAty.this);
						dialog.setMessage("数据加载中...");
						// Not cancelable, so the spinner stays until one of the result callbacks
						// dismisses it.
						dialog.setCancelable(false);
						dialog.show();
						super.onStart();
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Syste.out().println("arg1--------onSuccess------"+ arg0.result);
						try {
							// The body must be a JSON object holding a "rows" array, and each row
							// needs UserID, Sex and SystemName, or getString throws into the catch
							// below. For example
							// {"rows":[{"UserID":"7","Sex":"1","SystemName":"A"}]} yields one bean
							// with id "7".
							JSONArray jsonArray = new JSONObject(arg0.result).getJSONArray("rows");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								ZiXunListBean bean = new ZiXunListBean();
								bean.setId(jsonObject.getString("UserID"));
								bean.setSex(jsonObject.getString("Sex"));
								// The SystemName value is stored through setPone.
								bean.setPone(jsonObject.getString("SystemName"));
								arrayList.add(bean);
							}
							// The adapter is built once after the loop, so the list shows all
							// parsed rows together.
							ZiXunListAdp adp = new ZiXunListAdp(arrayList,ZiXunListAty.this);
							chart_list.setAdapter(adp); 
							dialog.dismiss();
						} catch (JSONException e) {
							dialog.dismiss();
							toastString("数据加载失败！");
							e.printStackTrace();
						}

					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_list);
		chart_list = (ListView) findViewById(R.id.chart_list);
		zixun_title = (TextView) findViewById(R.id.zixun_title);
		zixun_title.setText("服务");
		type = getIntent().getStringExtra("type");
		if (type != null) {
			getdata();
		}
	}
}
