/*
 * Shows the details of one posted item: onCreate fills the publisher, address, phone and title
 * from the launching intent's extras. It then calls getdata, which posts the item id and completes
 * the type, description and image grid from the JSON reply. The progress dialog built in onCreate
 * is shown in onStart and dismissed first in both onFailure and onSuccess. The fields name_s and
 * imgpath are shared with the success callback, so name_s must be set before getdata runs.
 */
package com.tormelin.mindiao.fp.aty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.fp.adp.ImgAdp;
import com.tormelin.mindiao.fp.api.Api;
import com.tormelin.mindiao.fp.util.Head;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class XinXiAty extends BaseActivity{
	private TextView addr;
	private TextView name;
	private TextView tel;
	private TextView title;
	private TextView type;
	private ProgressDialog mDialog;
	private TextView content;
	private GridView img;
	/**
	 * Filled only in onSuccess and then handed to ImgAdp for the grid.
	 */
	private ArrayList<String> imgpath=new ArrayList<>();
	/**
	 * Kept as a field so onSuccess can rebuild the publisher line with the SF value added.
	 */
	private String name_s;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinxi);
		mDialog = new ProgressDialog(this);
		mDialog.setCancelable(false);
		name=(TextView) findViewById(R.id.name);
		addr=(TextView) findViewById(R.id.addr);
		tel=(TextView) findViewById(R.id.tel);
		title=(TextView) findViewById(R.id.title);
		type=(TextView) findViewById(R.id.type);
		img=(GridView) findViewById(R.id.img);
		content=(TextView) findViewById(R.id.content);
		// getExtras() returns null when the intent has no extras, so the launcher must supply
		// them. A missing key gives a null string, which the concatenations below print as "null".
		String addr_s=getIntent().getExtras().getString("addr");
		String id_s=getIntent().getExtras().getString("id");
		name_s=getIntent().getExtras().getString("name");
		String tel_s=getIntent().getExtras().getString("tel");
		String title_s=getIntent().getExtras().getString("title");
		name.setText("发布人:"+name_s);
		addr.setText("地址:"+addr_s);
		tel.setText("电话:"+tel_s);
		// Only the label is shown for now; the type code arrives with the server reply.
		type.setText("类型:");
		title.setText(title_s);
		getdata(id_s);
	}
	private void getdata(String id_s) {
		HttpUtils httpUtils = new HttpUtils();
		String url = Api.APInew + "/api/FpArticle/GetModel";
		RequestParams params = new RequestParams();
		params.addBodyParameter("ID",id_s);
		params.addBodyParameter("isok",Head.isOk());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
				mDialog.setMessage("正在获取数据...");
				mDialog.show();
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				mDialog.dismiss();
				XinXiAty.this.toastString("获取数据失败！");

			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				mDialog.dismiss();
				System.out.println("arg0=="+arg0.result);
				try {
					JSONObject object = new JSONObject(arg0.result);
					// Only a Status of "1" counts as success; a missing Status defaults to "" and
					// fails. getJSONObject throws if Data is absent, which ends in the catch
					// below.
					if(object.optString("Status", "").equals("1")){
						XinXiAty.this.toastString("获取数据成功！");
						JSONObject dataobj = object.getJSONObject("Data");
						String des = dataobj.optString("DES", "");
						String pic01 = dataobj.optString("Img", "");
						String sf = dataobj.optString("SF", "");
						String type = dataobj.optString("Type", "");
						if(!pic01.equals("")){
							imgpath.add(pic01);
						}
						// further images come as Img2 .. Img9
						for (int i = 2; i < 10; i++) {
							// Empty or missing keys are skipped, so the list holds at most nine
							// paths. For example, with Img, Img2 and Img5 set, it holds three
							// paths in that order.
							String imgpath_str = dataobj.optString("Img"+i, "");
							if(!imgpath_str.equals("")){
								imgpath.add(imgpath_str);
							}
						}
						ImgAdp adp=new ImgAdp(imgpath, XinXiAty.this);
						// trim() keeps a blank SF from adding empty parentheses. With name_s "A"
						// and sf "B", the line reads 发布人:A(B).
						if(!sf.trim().equals("")){
							name.setText("发布人:"+name_s+"("+sf+")");
						}
						// The local type string shadows the field, hence the qualified
						// XinXiAty.this.type. Codes 42, 43 and 44 each get their own label, while
						// 45 and any other value, empty included, share one label.
						if(type.equals("42")){
							XinXiAty.this.type.setText("类型:爱心通道");
						}else if(type.equals("43")){
							XinXiAty.this.type.setText("类型:基础设施");
						}else if(type.equals("44")){
							XinXiAty.this.type.setText("类型:产品销售");
						}else if(type.equals("45")){
							XinXiAty.this.type.setText("类型:其他");
						}else{
							XinXiAty.this.type.setText("类型:其他");
						}
						img.setAdapter(adp);
						content.setText(des);
					}else{
						XinXiAty.this.toastString("获取数据失败！");
					}
				} catch (JSONException e) {
					XinXiAty.this.toastString("获取数据失败！");
					e.printStackTrace();
				}

			}
		});
	}
}
