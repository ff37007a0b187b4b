/*
 * Shows the logged-in user's locally stored chat-list entries, with unread ones before read ones.
 * getlist opens the xUtils database Api.DBNAME at version 1 and takes the user id from the "login"
 * preferences. It queries unread rows (num not "0") and read rows (num "0") for that id, then
 * concatenates them into a new adapter. The list reloads on every onResume and on each
 * XIAOXI_ACTION broadcast caught by the inner receiver. onResume and onPause also set
 * ChartConstant's chat-UI flag to true and false.
 */
package com.tormelin.mindiao.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.tormelin.mindiao.adp.ZiXunXiaoXiAdp;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.api.ChartConstant;
import com.tormelin.mindiao.bean.ChartListABean;
import com.tormelin.mindiao.util.Syste;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;
import java.util.List;

public class ZiXunXiaoXiAty extends BaseActivity {
	private ListView listView;
	private TextView zixun_title;
	/**
	 * Replaced by a new list on every getlist call, so a reload shows the current rows without
	 * duplicating earlier ones.
	 */
	private ArrayList<ChartListABean> arrayList;
	private ZiXunXiaoXiAdp adp;
	/**
	 * The receiver is registered from onCreate to onDestroy, so a broadcast with this action
	 * reloads the list even while the screen is paused.
	 */
	public static final String XIAOXI_ACTION = "com.tormelin.mindiao.action.XIAOXI_ACTION";
	public XiaoXiReceiver receiver;

	private void getlist() {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(this);
		config.setDbName(Api.DBNAME); // 创建数据库的名称
		config.setDbVersion(1); // 数据库的版本号
		DbUtils db = DbUtils.create(config);
		SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
		String str = sp.getString("id", "");
		try {
			// This unfiltered result is only checked for null; when it is null the adapter is left
			// unchanged.
			List<ChartListABean> list = db.findAll(ChartListABean.class);
			// num is compared as text, so a row with num "3" lands in the unread part and one with
			// num "0" in the read part.
			List<ChartListABean> unreadList = db.findAll(Selector.from(ChartListABean.class)
					.where("num", "!=", "0").and(WhereBuilder.b("myID", "==", str)));
			List<ChartListABean> readList = db.findAll(Selector.from(ChartListABean.class)
					.where("num", "==", "0").and(WhereBuilder.b("myID", "==", str)));
			arrayList = new ArrayList<ChartListABean>();
			Syste.out().println("list===" + list);
			Syste.out().println("unreadList===" + unreadList);
			Syste.out().println("readList===" + readList);
			if (list != null) {
				if (unreadList != null) {
					for (int i = 0; i < unreadList.size(); i++) {
						arrayList.add(unreadList.get(i));
					}
				}
				if (readList != null) {
					for (int i = 0; i < readList.size(); i++) {
						arrayList.add(readList.get(i));
					}
				}
				// A new adapter is built on each reload instead of updating the existing one.
				adp = new ZiXunXiaoXiAdp(arrayList, this);
				listView.setAdapter(adp);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chart_list);
		listView = (ListView) findViewById(R.id.chart_list);
		zixun_title = (TextView) findViewById(R.id.zixun_title);
		zixun_title.setText("消息");
		// Each screen keeps its own receiver and unregisters it in onDestroy; registering and
		// unregistering must stay paired in these two callbacks.
		receiver = new XiaoXiReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(XIAOXI_ACTION);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * Calls getlist for every matching broadcast, doing the same reload as onResume.
	 */
	class XiaoXiReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			getlist();
		}
	}

	@Override
	protected void onPause() {
		// The flag is cleared before super.onPause runs.
		ChartConstant.newIntent().setIschartUI(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		ChartConstant.newIntent().setIschartUI(true);
		// Reloading on each resume picks up rows stored while the screen was hidden.
		getlist();
		super.onResume();
	}
}
