/*
 * Wraps a list of parent question beans and installs them into a NestFullListView through an
 * anonymous NestFullListViewAdapter. The constructor only stores its arguments, and nothing is
 * shown until setlistviewAdapte is called with the target view.
 */
package com.tormelin.mindiao.question.adp;

import android.app.Activity;
import android.content.Context;

import com.tormelin.mindiao.bean.QuestionBean;
import com.tormelin.mindiao.question.FullListView.NestFullListView;
import com.tormelin.mindiao.question.FullListView.NestFullListViewAdapter;
import com.tormelin.mindiao.question.FullListView.NestFullViewHolder;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

public class NewQuestioninforAdp {
    private ArrayList<ArrayList<QuestionBean>> child_list;
    private ArrayList<QuestionBean> parent_list;
    private Context context;
  
	private Activity activity;
	private boolean hasnum;
    public NewQuestioninforAdp(Context context,
            ArrayList<ArrayList<QuestionBean>> child_list,
            ArrayList<QuestionBean> parent_list,
            Activity activity,
            boolean hasnum
            )  {
        this.child_list = child_list;
        this.parent_list = parent_list;
        this.context = context;
        this.activity = activity;
        this.hasnum = hasnum;
    }
    /**
     * Each parent_list entry becomes one row inflated from R.layout.about.
     */
    public void setlistviewAdapte(NestFullListView nestFullListView) {
        nestFullListView
                .setAdapter(new NestFullListViewAdapter<QuestionBean>(R.layout.about, parent_list) {
                    // The body is empty, so rows are inflated but no bean data is written into
                    // them.
                    @Override
                    public void onBind(int pos ,
                    		QuestionBean parentBean , NestFullViewHolder holder) {
                           }
                });
    }
}
