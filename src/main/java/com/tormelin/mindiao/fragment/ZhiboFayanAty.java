/*
 * Fragment that shows the speeches of one live topic. It polls the server every two seconds for
 * newer speeches and fetches older ones on pull-up or after each poll. getdata sends the highest
 * id seen (zb_fy_id) and puts fresh items in mainList1. getdataLS sends the lowest id seen
 * (zb_infor_id_min) and appends older items. setlistview places mainList1 on top of mainList2 in
 * mainListall, the list given to the adapter, and copies the result back to mainList2. The timer
 * started in onActivityCreated is cancelled in onDestroy.
 */
package com.tormelin.mindiao.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.adp.ZhiboFyAdp;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.bean.ZhiBoinforBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhiboFayanAty extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	/**
	 * mainList1 holds items from the latest poll, mainList2 the full list shown after the last
	 * merge, and mainListall the list handed to the adapter.
	 */
	private ArrayList<ZhiBoinforBean> mainList1,mainList2,mainListall;
	private ZhiboFyAdp adp;
	private String id;
	private String zb_Status;
	private String infor;
	/**
	 * Shared instance reused by the no-argument newInstance and cleared in onDestroy.
	 */
	private static ZhiboFayanAty fragment;
	private ProgressDialog mDialog;
	private PullToRefreshListView zb_infor_list;
	private String zb_infor_id_min;//从反馈内容中得到最小的id，用来分页读取
	private String my_fy_id;//我发布的发言id
	/**
	 * Starts at 1 and becomes 2 once a poll or history reply is handled. Only while it is 1 does a
	 * poll set the lowest id from its own items, and a poll that did not get that far still calls
	 * getdataLS.
	 */
	private int new_type;
	private String zb_fy_id;//已获取发言中最大的ID
	private Timer timer;
	
	
	/**
	 * Returns the cached instance, which keeps whatever arguments it was last given, or a new one
	 * once the cached instance has been destroyed.
	 */
	public static  ZhiboFayanAty newInstance() {
		if (fragment == null) {
			fragment = new ZhiboFayanAty();
		}
		return fragment;
	}
	public static  ZhiboFayanAty newInstance(String title,String intro,String zb_Status) {
		// Always makes a new fragment and replaces the shared one, so later no-argument calls
		// return this one with these arguments.
		fragment = new ZhiboFayanAty();
		Bundle bundle = new Bundle();
		bundle.putString("ID", title);
		bundle.putString("infor", intro);
		bundle.putString("zb_Status", zb_Status);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zb_fayan, container, false);
		// The ids are reset with each new view; "0" means no lowest or highest id is known yet, so
		// the first poll sends ID "0".
		zb_infor_id_min = "0";
		my_fy_id = "-1";
		new_type = 1;
		zb_fy_id="0";
		mDialog = new ProgressDialog(getActivity());
		mDialog.setCancelable(false);
		mDialog.setMessage("正在提交发言...");
		zb_infor_list = (PullToRefreshListView) view.findViewById(R.id.zb_infor_list);
		
		setScrollView();
		// With no arguments, id, zb_Status and infor all stay null.
		id = getArguments() != null ? getArguments().getString("ID") : null;
		zb_Status = getArguments() != null ? getArguments().getString("zb_Status") : null;
		infor = getArguments() != null ? getArguments().getString("infor") : null;
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		mainListall = new ArrayList<ZhiBoinforBean>();
		mainList1 = new ArrayList<ZhiBoinforBean>();
		mainList2 = new ArrayList<ZhiBoinforBean>();
		// The adapter gets mainListall itself, so that list is refilled in place and never
		// replaced.
		adp = new ZhiboFyAdp(mainListall, getActivity());
		zb_infor_list.setAdapter(adp);

		TimerTask task = new TimerTask() {
		    @Override
		    public void run() {
		    	getdata();
		    }
		};
		// A daemon timer thread drives getdata, which is why onDestroy must cancel it to stop
		// polling.
		timer = new Timer(true);
		timer.schedule(task, 1, 2000); //延时1毫秒，每隔2秒执行一次run方法
	}
	@Override
	public void onDestroy() {
		timer.cancel();
		// The shared reference is cleared only if it still points here, since newInstance with
		// arguments may have replaced it.
		if (fragment == this) {
			fragment = null;
		}
		super.onDestroy();
	}
	  private void getdata()
	  {
		    String url = Api.API + "/api/TLive/GetTLiveSpeak";
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			System.out.println("zb_fy_id=="+zb_fy_id);
			params.addBodyParameter("parentID", id);//直播主题id
			params.addBodyParameter("ID", zb_fy_id);//发言id 
			httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							
						}

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("arg0=fy="+arg0.result);
							try {
								JSONObject obj = new JSONObject(arg0.result);
				   	 			// Only Status "1" is handled; any other reply leaves the lists
				   	 			// untouched.
				   	 			if (obj.optString("Status", "").equals("1"))
				   	 			{
				   	 				// mainList1 is rebuilt on each poll, so only items new in this
				   	 				// response are merged at the top.
				   	 				mainList1.clear();
				   	 				JSONArray jar = obj.getJSONArray("Data");
				   	 				for (int i = 0; i < jar.length(); i++) 
				   	 				{
				   	 					JSONObject object = jar.getJSONObject(i);
				   	 				ZhiBoinforBean bean = new ZhiBoinforBean();
				   	 				bean.setID(object.optString("ID", ""));//发言id
				   	 				bean.setSystemCreateDate(object.optString("SystemCreateDate", ""));//时间
				   	 				bean.setContent(object.optString("SystemName", ""));//内容
				   	 				bean.setRelativePath(object.optString("Phone", ""));//发言人
				   	 				boolean type = true;
				   	 				// Drops items already shown, including a speech added earlier
				   	 				// through setlistbean.
				   	 				for (int j = 0; j < mainListall.size(); j++) 
				   	 				{
				   	 					System.out.println("mainListall.get(i).getID()==========="+mainListall.get(j).getID());
										if (mainListall.get(j).getID().equals(bean.getID())) 
										{
											type = false;
										}
								    }
				   	 				if (type) 
				   	 				{
				   	 					mainList1.add(bean);
								    }
				   	 			}
				   	 				
				   	 			// IDs are parsed as ints to raise the highest id seen. For
				   	 			// example, zb_fy_id "12" with new items "15" and "13" becomes
				   	 			// "15".
				   	 			String maxId = zb_fy_id;
				   	 			for (int i = 0; i < mainList1.size(); i++) 
				   	 			{
				   	 			    int max = Integer.parseInt(maxId);
				   	 			    int pnum = Integer.parseInt(mainList1.get(i).getID());
				   	 			    if(pnum > max)
				   	 			    {
				   	 			    	max = pnum;
				   	 			        maxId = max+"";
                                    }
				   	 			}
				   	 		     zb_fy_id = maxId;
				   	 			// Only the first poll sets the lowest id, with "0" meaning unset.
				   	 			// Items "15" and "13" give "13", which getdataLS then sends to
				   	 			// fetch older speeches.
				   	 			if (new_type == 1) 
				   	 			{
				   	 				for (int i = 0; i < mainList1.size(); i++) 
				   	 				{
				   	 					int min = Integer.parseInt(zb_infor_id_min);
				   	 					int _id = Integer.parseInt(mainList1.get(i).getID());
				   	 					if(min == 0)
				   	 					{
			   	 						   zb_infor_id_min = _id+"";
				   	 					}
				   	 					else
				   	 					{
			   	 							if(_id < min)
			   	 							{
			   	 								zb_infor_id_min = _id+"";
                                            }
				   	 				     }
				   	 				}
				   	 				
				   	 			}
				   	 			// Set before the fallback check below, so that a handled poll does
				   	 			// not call getdataLS a second time.
				   	 			new_type = 2;
				   	 			
				   	 			setlistview();
				   	 			// Every handled poll also asks for older speeches below the
				   	 			// current lowest id.
				   	 			getdataLS();
				   	 			
							}
				   	 			} catch (JSONException e) {
				   	 				e.printStackTrace();
				   	 			}
							// If the first poll did not reach the new_type change (another status,
							// or a JSON error), older speeches are still requested.
							if(new_type == 1)
		   	 				{
		   	 				getdataLS();				   	 					
		   	 				}
					}


				});
	  }
	  private void getdataLS()
	  {
		    String url = Api.API + "/api/TLive/GetTLiveHGSpeak";
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addBodyParameter("parentID", id);
			// The lowest id shown is sent as ID, the opposite end from getdata's highest id.
			params.addBodyParameter("ID", zb_infor_id_min);
			httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							// The pull-up spinner is stopped on failure as well as on success.
							zb_infor_list.onRefreshComplete();
						}

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("arg0=fy====onSuccess====="+arg0.result);
							zb_infor_list.onRefreshComplete();
							try {
								JSONObject obj = new JSONObject(arg0.result);
				   	 			if (obj.optString("Status", "").equals("1"))
				   	 			{
				   	 				JSONArray jar = obj.getJSONArray("Data");
				   	 				for (int i = 0; i < jar.length(); i++) 
				   	 				{
				   	 					JSONObject object = jar.getJSONObject(i);
				   	 				ZhiBoinforBean bean = new ZhiBoinforBean();
				   	 				bean.setID(object.optString("ID", ""));//发言id
				   	 				bean.setSystemCreateDate(object.optString("SystemCreateDate", ""));//时间
				   	 				bean.setContent(object.optString("SystemName", ""));//内容
				   	 				bean.setRelativePath(object.optString("Phone", ""));//发言人
				   	 			    // Old posts not shown yet are appended to both lists, so mainList2
				   	 			    // keeps the full list shown for the next rebuild; a page that comes
				   	 			    // back twice before the minimum moves is added once.
				   	 				boolean type = true;
				   	 				for (int j = 0; j < mainListall.size(); j++) 
				   	 				{
										if (mainListall.get(j).getID().equals(bean.getID())) 
										{
											type = false;
										}
								    }
				   	 				if (type) 
				   	 				{
				   	 			    mainListall.add(bean);
				   	 				mainList2.add(bean);
				   	 				}
				   	 			}
				   	 			// The lowest id is recomputed over the whole of mainList2, so
				   	 			// appended older items move it down for the next page.
				   	 			for (int i = 0; i < mainList2.size(); i++) 
				   	 			{
			   	 					int min = Integer.parseInt(zb_infor_id_min);
			   	 					int _id = Integer.parseInt(mainList2.get(i).getID());
			   	 					if(min == 0)
			   	 					{
		   	 						   zb_infor_id_min = _id+"";
			   	 					}
			   	 					else
			   	 					{
		   	 							if(_id < min)
		   	 							{
		   	 								zb_infor_id_min = _id+"";
                                        }
			   	 				     }
				   	 			}
				   	 			new_type = 2;
				   	 			// New items were added straight into mainListall, so the adapter
				   	 			// is refreshed without a setlistview merge.
				   	 			adp.notifyDataSetChanged();
				   	 			}
				   	 			} catch (JSONException e) {
				   	 				e.printStackTrace();
				   	 			}
					}


				});
	  }
	  
	  /**
	   * Puts one speech at the top of the list. It records the speech's id in my_fy_id, lowers the
	   * lowest id (for example "0" with id "20" becomes "20"), and merges the speech in through
	   * mainList1. zb_fy_id is left as it is, so a later poll that returns the same speech drops
	   * it as already shown.
	   */
	  public void setlistbean(ZhiBoinforBean bean)
	  {
			my_fy_id = bean.getID();
			int min = Integer.parseInt(zb_infor_id_min);
			int _id = Integer.parseInt(bean.getID());
			if(min == 0)
			{
			   zb_infor_id_min = _id+"";
			}
			else
			{
				if(_id < min)
				{
					zb_infor_id_min = _id+"";
                }
			}
			// mainList1 is replaced because setlistview places it before mainList2, which already
			// holds the earlier poll items; keeping them would repeat them.
			mainList1.clear();
			mainList1.add(bean);
			setlistview();
			
	  }
	  
	  private void setlistview()
	  {
		  // Example: mainList1 [15, 13] and mainList2 [10, 9] give mainListall [15, 13, 10, 9],
		  // which then becomes the new mainList2.
		  mainListall.clear();
		  for (int i = 0; i < mainList1.size(); i++) {
			  mainListall.add(mainList1.get(i));
		  }
		  for (int i = 0; i < mainList2.size(); i++) {
			  mainListall.add(mainList2.get(i));
		  }
		  // mainList2 is emptied before the copy; otherwise each merge would duplicate its items.
		  mainList2.clear();
		  for (int i = 0; i < mainListall.size(); i++) {
			  mainList2.add(mainListall.get(i));
		  }
		  adp.notifyDataSetChanged();
	  }
	  
		/**
		 * Both pull handlers fetch older speeches; with PULL_FROM_END only the pull-up handler can
		 * be triggered from the list.
		 */
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			getdataLS();
		}
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			getdataLS();
		}
	  	  private void setScrollView()
	  	  {
	  		  // Only the end of the list can be pulled, and the (false, true) proxy sets the
	  		  // labels on that end's loading layout.
	  		  zb_infor_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	  		  zb_infor_list.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_refresh_footer_pull_label));
	  		  zb_infor_list.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_to_refresh_footer_refreshing_label));
	  		  zb_infor_list.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_to_refresh_footer_release_label));
	  		  zb_infor_list.setOnRefreshListener(this);
	  	  }
	  	  
		
}
