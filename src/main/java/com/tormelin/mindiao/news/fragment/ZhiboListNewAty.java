/*
 * Fragment that fetches a list of live themes from the server and shows them in a ListView nested
 * inside a pull-to-refresh scroll view. onCreateView inflates the layout, hides the head view,
 * starts the first load and then wires the refresh listener. The pull callbacks call the same
 * getdata, whose callback rebuilds mainList and swaps in a new adapter on each success. mainList
 * is the one list shared by every load and is owned by this fragment.
 */
package com.tormelin.mindiao.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tormelin.mindiao.adp.ZhiboListAdp;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.bean.ZhiboListBean;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiao.util.ListUtil;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhiboListNewAty extends Fragment implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private ListView zb_list;
    /**
     * Refilled in place on each successful load, and each adapter built in getdata is handed this
     * same instance.
     */
    private ArrayList<ZhiboListBean> mainList;
    
    private View  zb_xml, head;
    private PullToRefreshScrollView pullToRefreshScrollView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zb_list, container,false);
        mainList=new ArrayList<ZhiboListBean>();
        zb_list = (ListView) view.findViewById(R.id.zb_list);
        head=view.findViewById(R.id.head);
        zb_xml=view.findViewById(R.id.zb_xml);
        pullToRefreshScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.main_scrollview);
        head.setVisibility(View.GONE);
        // Initial load. getdata never reads its gettype argument, so this call and the pull
        // callbacks send identical requests.
        getdata(1);
        setScrollView();
        return view;
    }
    private void setScrollView() {
        // PULL_FROM_START enables only the pull-down gesture, which arrives in
        // onPullDownToRefresh.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // getLoadingLayoutProxy(false, true) selects only the end-side loading layout, so these
        // three labels apply there and not to the start-side header.
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_to_refresh_footer_pull_label));
        pullToRefreshScrollView
                .getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(
                        getString(R.string.pull_to_refresh_footer_refreshing_label));
        pullToRefreshScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_to_refresh_footer_release_label));
        pullToRefreshScrollView.setOnRefreshListener(this);
    }
    private void getdata(int gettype) {

        String url = Api.API + "/api/TLive/GetTLiveThemeList";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("isok", Head.isOk());
        params.addBodyParameter("PageSize", "20");
        // Always page 1 of 20 rows, so a refresh replaces the list rather than appending a further
        // page.
        params.addBodyParameter("PageIndex", "1");
        params.addBodyParameter("Type", "0");
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Stops the refresh spinner on a network failure and leaves the current list as it
                // was.
                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // Called before parsing, so the spinner stops even when the JSON below throws.
                pullToRefreshScrollView.onRefreshComplete();
                try {
                    JSONObject obj = new JSONObject(arg0.result);
                    // A missing "Data" key throws here, before clear(), so the rows already shown
                    // stay intact.
                    JSONArray array = obj.getJSONArray("Data");
                    mainList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_data = array.getJSONObject(i);
                        ZhiboListBean bean = new ZhiboListBean();
                        // optString with a "" default means a row lacking a key, say no "Status",
                        // still yields a bean with an empty field instead of failing the whole
                        // list.
                        bean.setID(obj_data.optString("ID", ""));
                        bean.setRemark(obj_data.optString("Remark", ""));
                        bean.setStatus(obj_data.optString("Status", ""));
                        bean.setSystemName(obj_data.optString("SystemName", ""));
                        bean.setImgpath(obj_data.optString("RelativePath", ""));
                        mainList.add(bean);
                    }   
                    // A fresh adapter over mainList is set on every success. With three entries in
                    // Data, the list shows three rows.
                    ZhiboListAdp adp=new ZhiboListAdp(mainList,
                            getActivity());  
                    zb_list.setAdapter(adp);
                    // Runs after setAdapter, so the list it sizes already holds the new adapter's
                    // rows.
                    ListUtil.setListViewHeightBasedOnChildren(zb_list);

                } catch (JSONException e) {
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
        getdata(2);
    }
}
