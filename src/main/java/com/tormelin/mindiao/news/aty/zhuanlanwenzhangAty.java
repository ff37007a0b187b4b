/*
 * Loads a paged article list by POST from the Article list endpoint and shows it in a ListView
 * inside a pull-to-refresh scroll view, fifteen rows per page. The department, page, order and
 * class go in the query string. onCreate binds the views, sends the first load and wires both pull
 * directions; pulling down reloads page 1 and pulling up asks for the page held in page. setData's
 * success callback uses its type to decide whether to replace arrayList and the adapter or append
 * to them, so load-more relies on an adapter from an earlier load.
 */
package com.tormelin.mindiao.news.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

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
import com.tormelin.mindiao.bean.MainBean;
import com.tormelin.mindiao.news.adp.NewMainAdp;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.ListUtil;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专栏文章
 */
public class zhuanlanwenzhangAty extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
	private ArrayList<MainBean> arrayList;
	private NewMainAdp adp;
	private ListView main_list;
	private PullToRefreshScrollView pullToRefreshScrollView;
	/**
	 * Next page for load-more. It starts at 2, rises only when a load-more succeeds, and is reset
	 * to 2 by a refresh but not by an initial load.
	 */
	private int page = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlwz);
		// Views must be bound before setData, since its callbacks use them.
		findID();

		setData(1, "1", "1", "0", "14");
		setScrollView();
		// This runs right after the request is sent, not after the data arrives.
		pullToRefreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
	}

	private void findID() {
		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.main_scrollview);
		main_list = (ListView) findViewById(R.id.main_list);

	}

	private void setScrollView() {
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
	 * 
	 * @param type
	 *            １初始化　　２刷新　　３加载更多
	 * @param id
	 *            department id
	 * @param pageIndex
	 *            page to request
	 */
	private void setData(final int type, String id, String pageIndex, String orders,
			String sort_id) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Only the isok flag goes in the body; paging values are in the query string. With the
		// start values this asks for department 1, page 1, orderBy 0, classID 14.
		String url = Api.API + "/api/Article/GetList?Departmentid=" + id
				+ "&pageSize=15&pageIndex=" + pageIndex + "&orderBy=" + orders
				+ "&classID=" + sort_id;
		params.addBodyParameter("isok", Head.isOk());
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
						main_list.setFocusable(false);
						pullToRefreshScrollView.onRefreshComplete();
						// Initial load and refresh start a fresh list, while load-more appends to
						// the current one. The page counter changes here, before the body is
						// parsed.
						if (type == 1) {
							arrayList = new ArrayList<MainBean>();
						} else if (type == 3) {
							page++;
						} else if (type == 2) {
							page = 2;
							arrayList = new ArrayList<MainBean>();
						}

						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							// Rows are read when the response has no ID field or its ID equals the
							// default given here; any other ID shows the failure toast and leaves
							// the shown list as it was.
							if (jsonObject.optString("ID", "5555")
									.equals("5555")) {

								JSONArray json = jsonObject.getJSONArray("rows");
								for (int i = 0; i < json.length(); i++) {

									JSONObject json2 = json.getJSONObject(i);

									MainBean main = new MainBean();
									// getString throws on any missing field, which ends the loop
									// in the catch block with the rows read so far already in
									// arrayList.
									main.setTitle(json2.getString("SystemName"));
									main.setId(json2.getString("ID"));
									// Link is read from the top-level response, not the row, and
									// falls back to Api.API when it is absent or empty. Example:
									// with no Link and RelativePath "~/img/a.jpg", the image
									// becomes Api.API + "/img/a.jpg".
									String Link = jsonObject.optString("Link",
											"");
									if (Link.equals("")) {
										Link = Api.API;
									}
									main.setImg(Link
											+ json2.getString("RelativePath")
													.replace("~", ""));
									main.setTime(json2
											.getString("SystemCreateDate"));
									main.setContent(json2.getString("Remark"));
									main.setAttention(json2.getString("Hits"));
									main.setPraise(json2.getString("Zambia"));
									main.setUrl(json2.getString("Url"));
									arrayList.add(main);

								}
								// Initial load and refresh bind a new adapter over the new list.
								if (type == 1) {
									adp = new NewMainAdp(arrayList,
											zhuanlanwenzhangAty.this);
									main_list.setAdapter(adp);
								} else if (type == 3) {
									// Load-more is sent only after a load has created adp.
									adp.notifyDataSetChanged();
								} else if (type == 2) {
									adp = new NewMainAdp(arrayList,
											zhuanlanwenzhangAty.this);
									main_list.setAdapter(adp);
								}
								ListUtil.setListViewHeightBasedOnChildren(main_list);
							} else {
								Toast.makeText(zhuanlanwenzhangAty.this,
										"获取数据失败！", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// Parse errors are reported to the user only on the first load;
							// refresh and load-more fail silently, showing the rows that were read.
							if (type == 1) {
								Toast.makeText(zhuanlanwenzhangAty.this,
										"获取数据失败！", Toast.LENGTH_SHORT).show();
							} else if (type == 3) {
								adp.notifyDataSetChanged();
								ListUtil.setListViewHeightBasedOnChildren(main_list);
							}
							e.printStackTrace();
						}

					}

				});
	}

	@Override
	public void onClick(View arg0) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 刷新事件
		setData(2, "1", "1", "0", "14");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 加载更多; with nothing loaded yet, page 1 is loaded as on start
		if (adp == null) {
			setData(1, "1", "1", "0", "14");
			return;
		}
		// The page counter is passed as the page index; because it moves only on success, a failed
		// load-more asks for the same page again.
		setData(3, "1", page + "", "0", "14");
	}
}
