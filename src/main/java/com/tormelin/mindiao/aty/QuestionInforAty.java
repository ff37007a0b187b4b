/*
 * Loads a questionnaire and shows it as an expandable list with every question expanded. getdata
 * posts the "id" extra to /api/Question/GetModel. It turns each question into a parent
 * QuestionBean and that question's options into a child list at the same index, then hands both
 * lists to QuestionInforAdp. The static aty field exposes the latest screen. selectcity writes a
 * chosen city into the options of every question of a given type and refreshes the adapter, so it
 * needs a successful load first.
 */
package com.tormelin.mindiao.aty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tormelin.mindiao.adp.QuestionInforAdp;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.bean.QuestionBean;
import com.tormelin.mindiao.fp.aty.BaseActivity;
import com.tormelin.mindiao.util.Head;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷：按 extra "id" 从服务器取题目和选项，用 QuestionInforAdp 显示，全部展开
 */
public class QuestionInforAty extends BaseActivity {
	/**
	 * Assigned in onCreate to the most recently created instance.
	 */
	public static QuestionInforAty aty;
	private ExpandableListView question_list;
	/**
	 * Index i of parent_list and index i of child_list describe the same question; the two are
	 * always appended together so their indices stay aligned.
	 */
	private ArrayList<QuestionBean> parent_list = new ArrayList<QuestionBean>();
	private ArrayList<ArrayList<QuestionBean>> child_list = new ArrayList<ArrayList<QuestionBean>>();
	private QuestionInforAdp adp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aty = this;
		setContentView(R.layout.question_infor);
		question_list = (ExpandableListView) findViewById(R.id.question_list);
		getdata(getIntent().getStringExtra("id"));
	}

	private void getdata(String id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ID", id);
		params.addBodyParameter("isok", Head.isOk());
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Api.API + "/api/Question/GetModel", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						toastString("获取数据失败！");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject obj = new JSONObject(arg0.result);
							// A Status other than "1", including a missing one, stops here before
							// any bean is added, so the list never gets an adapter.
							if (!obj.optString("Status", "").equals("1")) {
								toastString("获取数据失败！");
								return;
							}
							JSONArray questions = obj.getJSONObject("Data").getJSONArray("Questions");
							for (int i = 0; i < questions.length(); i++) {
								JSONObject question = questions.getJSONObject(i);
								QuestionBean parent = getBean(question);
								// The question's Type is stored as ismore; selectcity later
								// compares against this value.
								parent.setIsmore(question.optString("Type", ""));
								parent.setMaxSelect(question.optString("MaxSelect", ""));
								// Mustanswer defaults to "0" when absent, while Type and MaxSelect
								// default to an empty string.
								parent.setMustanswer(question.optString("Mustanswer", "0"));
								ArrayList<QuestionBean> options = new ArrayList<QuestionBean>();
								JSONArray array = question.getJSONArray("Options");
								for (int j = 0; j < array.length(); j++) {
									JSONObject option = array.getJSONObject(j);
									QuestionBean child = getBean(option);
									// Every option is created with checked set to "1", whatever
									// the response contains.
									child.setChecked("1");
									child.setRelationQuestion(option.optString("RelationQuestion", ""));
									child.setNoRelationQuestion(option.optString("NoRelationQuestion", ""));
									child.setNoSelectOption(option.optString("NoSelectOption", ""));
									options.add(child);
								}
								// Both lists are appended only after the inner loop, so a
								// JSONException in an option aborts before either list gets that
								// question, and the adapter is then never created.
								parent_list.add(parent);
								child_list.add(options);
							}
							// The adapter gets these same list objects, so changes made later by
							// selectcity appear after notifyDataSetChanged.
							adp = new QuestionInforAdp(QuestionInforAty.this, child_list, parent_list,
									QuestionInforAty.this, true);
							question_list.setAdapter(adp);
							// Expands each group so all options are visible at once; a
							// questionnaire with 3 questions calls expandGroup(0), (1) and (2).
							for (int i = 0; i < parent_list.size(); i++) {
								question_list.expandGroup(i);
							}
						} catch (JSONException e) {
							toastString("获取数据失败！");
						}
					}
				});
	}

	/**
	 * Fills the fields shared by questions and options: ID, SystemName as the text, and IsExit,
	 * which defaults to "0".
	 */
	private QuestionBean getBean(JSONObject object) {
		QuestionBean bean = new QuestionBean();
		bean.setId(object.optString("ID", ""));
		bean.setQuestion(object.optString("SystemName", ""));
		bean.setIsExit(object.optString("IsExit", "0"));
		return bean;
	}

	/**
	 * 选择地点，作为类型为 type 的题目的答案
	 */
	public void selectcity(final String type) {
		// The dialog lists the R.array.city entries; which is the index of the tapped entry, so
		// citys[which] is its text.
		final String[] citys = getResources().getStringArray(R.array.city);
		new AlertDialog.Builder(this).setItems(citys, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				for (int i = 0; i < parent_list.size(); i++) {
					// Every question whose ismore equals type gets the city as the answer on all
					// of its options; with type "5" and two questions of Type "5", both questions'
					// options receive it.
					if (parent_list.get(i).getIsmore().equals(type)) {
						for (QuestionBean option : child_list.get(i)) {
							option.setAnswer(citys[which]);
						}
					}
				}
				// adp is assigned only after a successful load, so this dialog is meant to be used
				// after the questionnaire has appeared.
				adp.notifyDataSetChanged();
			}
		}).show();
	}
}
