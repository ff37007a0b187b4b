/*
 * Shows a paged list of entries fetched by POST from the BookContent list endpoint, ten per page,
 * using the launching Intent's "id" extra as the parent ID. onCreate binds the views, enables both
 * pull directions and sends the first load. Pulling down reloads page 1 and pulling up asks for
 * the next page. All paths go through getdata, whose success callback clears or extends the shared
 * mainList and rebinds the list.
 */
package com.tormelin.mindiao.news.aty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.bean.ZhiboListBean;
import com.tormelin.mindiao.news.adp.YearYueBaoAdp;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.ListUtil;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YyueBaoAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private ListView zb_list;
	private ArrayList<ZhiboListBean> mainList;
	private PullToRefreshScrollView pullToRefreshScrollView;
	/**
	 * Next page for load-more. It is set to 2 after any page-1 load and rises only when a
	 * load-more succeeds, so a failed request asks for the same page again. Example: initial load,
	 * then a pull up sends PageIndex 2, and success makes it 3.
	 */
	private int page = 2;
	/**
	 * The activity must be started with an extras Bundle; its "id" string is sent as ParentID on
	 * every request.
	 */
	private String ParentID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yyuebao);
		zb_list = (ListView) findViewById(R.id.zb_list);
		mainList = new ArrayList<ZhiboListBean>();
		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.main_scrollview);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		ParentID = extras.getString("id");
		// The listener is registered right after the first request is sent; the views are bound
		// before it because the callbacks use them.
		setScrollView();
		getdata(1);
	}

	private void setScrollView() {
		// BOTH allows pull-down and pull-up; only the footer labels (second proxy flag true) are
		// customised.
		pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshScrollView.getLoadingLayoutProxy(false, true)
				.setPullLabel(
						getString(R.string.pull_to_refresh_footer_pull_label));
		pullToRefreshScrollView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel(
						getString(R.string.pull_to_refresh_footer_refreshing_label));
		pullToRefreshScrollView.getLoadingLayoutProxy(false, true)
				.setReleaseLabel(
						getString(R.string.pull_to_refresh_footer_release_label));
		pullToRefreshScrollView.setOnRefreshListener(this);

	}

	/**
	 * @param gettype 1 initial load, 2 refresh, 3 load next page
	 */
	private void getdata(final int gettype) {
		String url = Api.API + "/api/BookContent/GetList";
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("isok", Head.isOk());
		params.addBodyParameter("PageSize", "10");
		params.addBodyParameter("ParentID", ParentID);
		// Only load-more uses the page counter; the initial load and a refresh always ask for page
		// 1.
		if (gettype == 3) {
			params.addBodyParameter("PageIndex", page + "");
		} else
			params.addBodyParameter("PageIndex", "1");
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						pullToRefreshScrollView.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// The counter and list change before parsing, so a load-more whose body
						// fails to parse still advances the page.
						if (gettype == 3) {
							page++;
						} else {
							mainList.clear();
							page = 2;
						}
						pullToRefreshScrollView.onRefreshComplete();
						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							JSONArray array = jsonObject
									.getJSONArray("Data");
							// Each item of "Data" becomes one bean, with missing fields set to
							// empty strings; a missing "Data" array or a non-object item throws
							// JSONException.
							for (int i = 0; i < array.length(); i++) {

								JSONObject object = array
										.getJSONObject(i);
								ZhiboListBean zhiboListBean = new ZhiboListBean();
								zhiboListBean.setID(object.optString(
										"ID", ""));
								zhiboListBean.setRemark(object
										.optString("Remark", ""));
								zhiboListBean.setStatus(object
										.optString("Status", ""));
								zhiboListBean.setSystemName(object
										.optString("SystemName", ""));
								zhiboListBean.setImgpath(object
										.optString("Url", ""));
								mainList.add(zhiboListBean);
							}
							// A new adapter is built over the same mainList on every success, so
							// both appended and cleared lists show without keeping an adapter
							// field.
							YearYueBaoAdp yearYueBaoAdp = new YearYueBaoAdp(
									mainList, YyueBaoAty.this);

							zb_list.setAdapter(yearYueBaoAdp);
							ListUtil.setListViewHeightBasedOnChildren(zb_list);

						} catch (JSONException e) {
							// The list may have been cleared or partly filled, so it is shown again.
							zb_list.setAdapter(new YearYueBaoAdp(mainList, YyueBaoAty.this));
							ListUtil.setListViewHeightBasedOnChildren(zb_list);
							e.printStackTrace();
						}

					}
				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		getdata(2);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// With nothing shown yet, page 1 is loaded instead of the next page.
		getdata(mainList.isEmpty() ? 1 : 3);
	}
}
