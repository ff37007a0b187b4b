/*
 * Binds a questionnaire to an expandable list: each group is a question from parent_list, and its
 * children are that question's options from child_list. Both lists are shared with the caller and
 * changed in place. getGroupView draws the header. getChildView picks the row form from the
 * question's Ismore value ("8" text entry, "6" single choice, "7" multiple choice, "-99"/"-999" a
 * row whose tap calls QuestionInforAty.aty.selectcity), and while binding it recomputes which
 * linked questions are enabled through each option's RelationQuestion and NoRelationQuestion id
 * lists. Tap handlers change the Checked, Answer and Mustanswer flags and then call
 * notifyDataSetChanged, which empties s_yes and s_no so the next binding pass rebuilds them;
 * Checked "0" marks a chosen option, and a question whose Mustanswer is "1" is drawn disabled with
 * its options reset.
 */
package com.tormelin.mindiao.adp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormelin.mindiao.aty.QuestionInforAty;
import com.tormelin.mindiao.bean.QuestionBean;
import com.tormelin.mindiaosichuan.R;

import java.util.ArrayList;

/**
 * Ids are plain positions and hasStableIds is false, so ids carry no identity across data changes.
 */
public class QuestionInforAdp extends BaseExpandableListAdapter{
	private Context context;
	/**
	 * Starts true and is held true while getChildView writes a stored answer into the EditText, so
	 * the TextWatcher does not copy that programmatic text back into the bean; it is lowered after
	 * binding a text row so later typing is stored.
	 */
	private  boolean ischange = true;
	/**
	 * Options per group, indexed like parent_list, so every group index used here must be valid in
	 * both lists.
	 */
	private ArrayList<ArrayList<QuestionBean>> child_list;
	private ArrayList<QuestionBean> parent_list;
	/**
	 * Finished when an option that ends the survey is chosen.
	 */
	private Activity activity;
	private ArrayList<String> s_yes=new ArrayList<String>();//收集回答是关联的问题  避免合法性检查
	private ArrayList<String> s_no=new ArrayList<String>();//收集回答否关联的问题  避免合法性检查
	private boolean hasnum; //判断是否显示数字标号
	/**
	 * Keeps references to the given lists, not copies, so the flag changes made by this adapter
	 * are seen by the caller that reads the answers.
	 */
	public QuestionInforAdp(Context context,
			ArrayList<ArrayList<QuestionBean>> child,
			ArrayList<QuestionBean> parent, Activity activity, boolean hasnum) {
		this.child_list = child;
		this.parent_list = parent;
		this.context = context;
		this.activity = activity;
		this.hasnum = hasnum;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return child_list.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Cached view lookups for one option row; groupPosition is rewritten on every bind so the
	 * single TextWatcher attached at inflation writes to whatever group the row currently shows.
	 */
	private class ViewHolderChild {
		ImageView box;
		TextView answer;
		TextView text_question;
		EditText edt;
		View check;
		int groupPosition;
	}
	/**
	 * Binding order matters: enabled state from Mustanswer first, then the reset of disabled
	 * questions, then the form for the question kind, whose choice branch may change Mustanswer of
	 * other groups for rows bound later in the same pass.
	 */
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ViewHolderChild holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.question_infor_child_item,
					parent, false);
			holder = new ViewHolderChild();
			holder.box = (ImageView) convertView
					.findViewById(R.id.question_list_chlid_check);
			holder.answer = (TextView) convertView
					.findViewById(R.id.qustion_infor_chlid_answer);
			holder.text_question = (TextView) convertView.findViewById(R.id.text_question);
			holder.edt = (EditText)convertView.findViewById(R.id.edt_question);
			holder.check = convertView.findViewById(R.id.check_question);
			// Attached once per inflated row rather than per bind, so it reads
			// holder.groupPosition and the ischange field instead of captured parameters.
			holder.edt.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Typed text is stored as the answer of the first option of the group the row
					// is bound to now.
					if(!ischange){
						child_list.get(holder.groupPosition).get(0).setAnswer(s.toString());	
					}
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderChild) convertView.getTag();
		}
		holder.groupPosition = groupPosition;
		// A recycled row drops the tap handler of the option it showed before.
		convertView.setOnClickListener(null);
		
		// Any Mustanswer other than "0" disables the row, its box and its text field, and greys
		// the option text.
		if(parent_list.get(groupPosition).getMustanswer().equals("0")){
			holder.box.setEnabled(true);
			convertView.setEnabled(true);
			holder.edt.setEnabled(true);
			holder.answer.setTextColor(context.getResources().getColor(R.color.column_normal));
		}else{
			holder.box.setEnabled(false);
			convertView.setEnabled(false);
			holder.edt.setEnabled(false);
			holder.answer.setTextColor(context.getResources().getColor(R.color.question_noan));
		}
		
		// A question whose Mustanswer is "1" has this option forced unchosen and blank on every
		// bind, so no answer survives while the question is switched off.
		if(parent_list.get(groupPosition).getMustanswer().equals("1")){
			child_list.get(groupPosition).get(childPosition).setChecked("1");
			child_list.get(groupPosition).get(childPosition).setAnswer("");
		}
		
		// Text entry shows only the EditText; ischange is raised around setText so the watcher
		// ignores the bound text, then lowered so user edits reach the bean.
		if(parent_list.get(groupPosition).getIsmore().equals("8")){
			if(parent_list.get(groupPosition).getMustanswer().equals("0")){
				holder.edt.setEnabled(true);
			}else{
				holder.edt.setEnabled(false);
			}
			holder.check.setVisibility(View.GONE);
			holder.text_question.setVisibility(View.GONE);
			holder.edt.setVisibility(View.VISIBLE);
			ischange = true;
			// For the group whose id is "86", an empty answer is filled from the "addr" entry of
			// the "login" preferences, and the value is written into the bean, not only into the
			// view.
			if(parent_list.get(groupPosition).getId().equals("86")){
				SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
				if(child_list.get(groupPosition).get(childPosition).getAnswer().equals("")){
					child_list.get(groupPosition).get(childPosition).setAnswer(preferences.getString("addr", ""));
				}
			}
			holder.edt.setText(child_list.get(groupPosition).get(childPosition).getAnswer());
			ischange = false;
			
		}
		// Single and multiple choice share the same row form and the same recomputation of linked
		// questions; only the tap handler differs.
		if(parent_list.get(groupPosition).getIsmore().equals("6") || parent_list.get(groupPosition).getIsmore().equals("7")){
			holder.check.setVisibility(View.VISIBLE);
			holder.edt.setVisibility(View.GONE);
			holder.text_question.setVisibility(View.GONE);
			holder.answer.setText(child_list.get(groupPosition).get(childPosition)
					.getQuestion());
			// For an unchosen option, first gather into s_no and s_yes the linked ids of every
			// chosen option in this group, without duplicates; the lists also still hold ids
			// gathered from rows bound earlier in this pass.
			if (!child_list.get(groupPosition).get(childPosition).getChecked().equals("0")) {
				for(int inos=0;inos<child_list.get(groupPosition).size();inos++){
					if(child_list.get(groupPosition).get(inos).getChecked().equals("0")){
						if(!child_list.get(groupPosition).get(inos).getNoRelationQuestion().equals("")){//收集本组已选选项的关联问题
							String[] s=child_list.get(groupPosition).get(inos).getNoRelationQuestion().split(",");
							for(int i=0;i<s.length;i++){
								boolean is_add_id=false;
								for(int j=0;j<s_no.size();j++){
									if(s_no.get(j).equals(s[i])){
										is_add_id=true;
									}
								}
								if(!is_add_id){
									s_no.add(s[i]);
								}
								
							}
						}
						if(!child_list.get(groupPosition).get(inos).getRelationQuestion().equals("")){
							String[] s=child_list.get(groupPosition).get(inos).getRelationQuestion().split(",");
							for(int i=0;i<s.length;i++){
								boolean is_add_id=false;
								for(int j=0;j<s_yes.size();j++){
									if(s_yes.get(j).equals(s[i])){
										is_add_id=true;
									}
								}
								if(!is_add_id){
									s_yes.add(s[i]);
								}
							}
						}
					}
				}
				holder.box.setBackgroundResource(R.drawable.check_box);
				// Each id in this unchosen option's NoRelationQuestion that is not in s_no gets
				// Mustanswer "0"; e.g. NoRelationQuestion "12,15" with s_no holding "15" enables
				// question 12 only.
				if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){//当某些关联被否定时  再根据真关联决定
					String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
					for(int i=0;i<s.length;i++){
						boolean is_add_id=false;
						for(int j=0;j<s_no.size();j++){
							if(s_no.get(j).equals(s[i])){
								is_add_id=true;
							}
						}
						if(!is_add_id){
							for(int j=0;j<parent_list.size();j++){
								if(parent_list.get(j).getId().equals(s[i])){
									parent_list.get(j).setMustanswer("0");
								}
							}
						
						}
					}
				}
				// Each RelationQuestion id of this unchosen option that is not in s_yes gets
				// Mustanswer "1", so a related question stays enabled only while some gathered
				// chosen option also lists it.
				if(!child_list.get(groupPosition).get(childPosition).getRelationQuestion().equals("")){
					String[] s=child_list.get(groupPosition).get(childPosition).getRelationQuestion().split(",");
					for(int i=0;i<s.length;i++){
						boolean is_add_id=false;
						for(int j=0;j<s_yes.size();j++){
							if(s_yes.get(j).equals(s[i])){
								is_add_id=true;
							}
						}
						if(!is_add_id){
							for(int j=0;j<parent_list.size();j++){
								if(parent_list.get(j).getId().equals(s[i])){
									parent_list.get(j).setMustanswer("1");
								}
							}
						}
					}
				}
			} else {
				// A chosen option only records its own linked ids, which keeps unchosen options
				// bound later in the same pass from switching those questions.
				holder.box.setBackgroundResource(R.drawable.check_box_hover);
				if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){
					String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
					for(int i=0;i<s.length;i++){
						boolean is_add_id=false;
						for(int j=0;j<s_no.size();j++){
							if(s_no.get(j).equals(s[i])){
								is_add_id=true;
							}
						}
						if(!is_add_id){
							s_no.add(s[i]);
						}
					}
				}
				if(!child_list.get(groupPosition).get(childPosition).getRelationQuestion().equals("")){
					String[] s=child_list.get(groupPosition).get(childPosition).getRelationQuestion().split(",");
					for(int i=0;i<s.length;i++){
						boolean is_add_id=false;
						for(int j=0;j<s_yes.size();j++){
							if(s_yes.get(j).equals(s[i])){
								is_add_id=true;
							}
						}
						if(!is_add_id){
							s_yes.add(s[i]);
						}
					}
				}
			}
			
			// The handler captures this bind's positions and is replaced the next time the row is
			// bound.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Single choice: tapping an unchosen option chooses it; tapping a chosen one
					// leaves it chosen, so the choice cannot be cleared by tapping it again.
					if(parent_list.get(groupPosition).getIsmore().equals("6")){
						if(child_list.get(groupPosition).get(childPosition).getChecked().equals("1")){//被选中
							// Choosing disables the questions in its NoRelationQuestion and
							// enables those in its RelationQuestion, and resets every option of
							// both to unchosen with an empty answer.
							child_list.get(groupPosition).get(childPosition).setChecked("0");
							if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){//否定关联的问题与其必答选项选中时一致   
								String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
								for(int i=0;i<s.length;i++){
									for(int j=0;j<parent_list.size();j++){
										if(parent_list.get(j).getId().equals(s[i])){
											parent_list.get(j).setMustanswer("1");
											for(int k=0;k<child_list.get(j).size();k++){
												child_list.get(j).get(k).setChecked("1");
												child_list.get(j).get(k).setAnswer("");
											}
										}
									}
								}
							}
							if(!child_list.get(groupPosition).get(childPosition).getRelationQuestion().equals("")){//被选中，关联的问题需要回答
								String[] s=child_list.get(groupPosition).get(childPosition).getRelationQuestion().split(",");
								for(int i=0;i<s.length;i++){
									for(int j=0;j<parent_list.size();j++){
										if(parent_list.get(j).getId().equals(s[i])){
											parent_list.get(j).setMustanswer("0");
											for(int k=0;k<child_list.get(j).size();k++){
												child_list.get(j).get(k).setChecked("1");
												child_list.get(j).get(k).setAnswer("");
											}
										}
									}
								}
							}
							
							for(int i=0;i<child_list.get(groupPosition).size();i++){//选中某个，其它释放
								// Every other option is unchosen, and each id it links is checked
								// against chosen options in all groups: a NoRelationQuestion id no
								// chosen option still lists is enabled, and a RelationQuestion id
								// no chosen option still lists is disabled.
								if(!child_list.get(groupPosition).get(i).getId().equals(child_list.get(groupPosition).get(childPosition).getId())){
									child_list.get(groupPosition).get(i).setChecked("1");
									
									if(!child_list.get(groupPosition).get(i).getNoRelationQuestion().equals("")){//当否定关联都没选中时  关联问题需回答
										String[] s=child_list.get(groupPosition).get(i).getNoRelationQuestion().split(",");
										for(int j=0;j<s.length;j++){
											// Stays true only if no chosen option in any group
											// names s[j] in its NoRelationQuestion list.
											boolean isnoselect=true;
											for(int h=0;h<parent_list.size();h++){
												for(int k =0;k<child_list.get(h).size();k++){
													if(!child_list.get(h).get(k).getNoRelationQuestion().equals("")){
														String[] str = child_list.get(h).get(k).getNoRelationQuestion().split(",");
														for(int f=0;f<str.length;f++){
															if(str[f].equals(s[j])){
																if(child_list.get(h).get(k).getChecked().equals("0")){
																	isnoselect=false;
																}
															}
														}
													}
												}
											}
											if(isnoselect){
												for(int m=0;m<parent_list.size();m++){
													if(parent_list.get(m).getId().equals(s[j])){
														parent_list.get(m).setMustanswer("0");
													}
												}
											}
										}
									} 
									if(!child_list.get(groupPosition).get(i).getRelationQuestion().equals("")){
										String[] s=child_list.get(groupPosition).get(i).getRelationQuestion().split(",");
										for(int j=0;j<s.length;j++){
											System.out.println("length-------------------------"+s[j]);
											// Same test as above, but over RelationQuestion lists.
											boolean isnoselect=true;
											for(int h=0;h<parent_list.size();h++){
												for(int k =0;k<child_list.get(h).size();k++){
														if(!child_list.get(h).get(k).getRelationQuestion().equals("")){
														String[] str = child_list.get(h).get(k).getRelationQuestion().split(",");
														for(int f=0;f<str.length;f++){
															if(str[f].equals(s[j])){
																if(child_list.get(h).get(k).getChecked().equals("0")){
																	isnoselect=false;
																}
															}
														}
													}
												}
											}
											if(isnoselect){
												for(int m=0;m<parent_list.size();m++){
													if(parent_list.get(m).getId().equals(s[j])){
														parent_list.get(m).setMustanswer("1");
													}
												}
											}
										}
									}
								}
								
							}
							// Choosing the option whose id is "364", or any option whose IsExit is
							// "1", shows a notice and finishes the activity; notifyDataSetChanged
							// below still runs.
							if(child_list.get(groupPosition).get(childPosition).getId().equals("364")){
								Toast.makeText(context, "您不符合该问卷调查范围，感谢您的积极参与！", Toast.LENGTH_SHORT).show();
								activity.finish();
							}
							if(child_list.get(groupPosition).get(childPosition).getIsExit().equals("1")){//终止调查
								Toast.makeText(context, "您不符合该问卷调查范围，感谢您的积极参与！", Toast.LENGTH_SHORT).show();
								activity.finish();
							}
						}else{
							child_list.get(groupPosition).get(childPosition).setChecked("0");
						}
						// Redraw clears s_no and s_yes and rebinds every visible row, which
						// applies the new Mustanswer values to rows and headers.
						notifyDataSetChanged();
					}else if(parent_list.get(groupPosition).getIsmore().equals("7")){
						if(child_list.get(groupPosition).get(childPosition).getChecked().equals("1")){
							// With a MaxSelect value a new choice is allowed only while fewer
							// options than that are chosen; e.g. MaxSelect "2" with two chosen
							// hits the return at checknum==maxnum and the tap is ignored, while
							// one chosen lets it proceed. A value below 1 blocks every new choice,
							// a non-numeric value makes parseInt throw, and the return paths skip
							// the redraw.
							if(!parent_list.get(groupPosition).getMaxSelect().equals("")){
								int maxnum = Integer.parseInt(parent_list.get(groupPosition).getMaxSelect());
								if(maxnum<1){
									return;
								}else{
									int checknum = 0;
									for(int i=0;i<child_list.get(groupPosition).size();i++){
										if(child_list.get(groupPosition).get(i).getChecked().equals("0")){
											checknum++;
										}
									}
									if(checknum<=maxnum){
										if(checknum==maxnum){
											return;
										}
										child_list.get(groupPosition).get(childPosition).setChecked("0");
										if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){
											String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
											for(int i=0;i<s.length;i++){
												for(int j=0;j<parent_list.size();j++){
													if(parent_list.get(j).getId().equals(s[i])){
														parent_list.get(j).setMustanswer("1");
														for(int k=0;k<child_list.get(j).size();k++){
															child_list.get(j).get(k).setChecked("1");
															child_list.get(j).get(k).setAnswer("");
														}
													}
												}
											}
										}
										if(!child_list.get(groupPosition).get(childPosition).getRelationQuestion().equals("")){//被选中，关联的问题需要回答
											String[] s=child_list.get(groupPosition).get(childPosition).getRelationQuestion().split(",");
											for(int i=0;i<s.length;i++){
												for(int j=0;j<parent_list.size();j++){
													if(parent_list.get(j).getId().equals(s[i])){
														parent_list.get(j).setMustanswer("0");
														for(int k=0;k<child_list.get(j).size();k++){
															child_list.get(j).get(k).setChecked("1");
															child_list.get(j).get(k).setAnswer("");
														}
													}
												}
											}
										}
										// NoSelectOption names options that cannot be chosen
										// together with this one: if this option has such a list,
										// those ids in the group are unchosen; otherwise any other
										// option whose own list names this option is unchosen.
										if(!child_list.get(groupPosition).get(childPosition).getNoSelectOption().equals("")){
											String[] s_t=child_list.get(groupPosition).get(childPosition).getNoSelectOption().split(",");
											for(int i=0;i<s_t.length;i++){
												for(int j=0;j<child_list.get(groupPosition).size();j++){
													if(child_list.get(groupPosition).get(j).getId().equals(s_t[i])){
														child_list.get(groupPosition).get(j).setChecked("1");
													}
												}
											}
										}else{
											for(int i=0;i<child_list.get(groupPosition).size();i++){
												if(i!=childPosition){
													if(!child_list.get(groupPosition).get(i).getNoSelectOption().equals("")){
														String[] s_t=child_list.get(groupPosition).get(i).getNoSelectOption().split(",");
														for(int j=0;j<s_t.length;j++){
															if(s_t[j].equals(child_list.get(groupPosition).get(childPosition).getId())){
																child_list.get(groupPosition).get(i).setChecked("1");
															}
														}
													}
												}
											}
										}
									}else{
										return;
									}
								}
							}else{
								// Without a MaxSelect value the same choosing steps run with no
								// limit.
								child_list.get(groupPosition).get(childPosition).setChecked("0");
								if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){
									String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
									for(int i=0;i<s.length;i++){
										for(int j=0;j<parent_list.size();j++){
											if(parent_list.get(j).getId().equals(s[i])){
												parent_list.get(j).setMustanswer("1");
												for(int k=0;k<child_list.get(j).size();k++){
													child_list.get(j).get(k).setChecked("1");
													child_list.get(j).get(k).setAnswer("");
												}
											}
										}
									}
								}
								if(!child_list.get(groupPosition).get(childPosition).getRelationQuestion().equals("")){//被选中，关联的问题需要回答
									String[] s=child_list.get(groupPosition).get(childPosition).getRelationQuestion().split(",");
									for(int i=0;i<s.length;i++){
										for(int j=0;j<parent_list.size();j++){
											if(parent_list.get(j).getId().equals(s[i])){
												parent_list.get(j).setMustanswer("0");
												for(int k=0;k<child_list.get(j).size();k++){
													child_list.get(j).get(k).setChecked("1");
													child_list.get(j).get(k).setAnswer("");
												}
											}
										}
									}
								}
								if(!child_list.get(groupPosition).get(childPosition).getNoSelectOption().equals("")){
									String[] s_t=child_list.get(groupPosition).get(childPosition).getNoSelectOption().split(",");
									for(int i=0;i<s_t.length;i++){
										for(int j=0;j<child_list.get(groupPosition).size();j++){
											if(child_list.get(groupPosition).get(j).getId().equals(s_t[i])){
												child_list.get(groupPosition).get(j).setChecked("1");
											}
										}
									}
								}else{
									for(int i=0;i<child_list.get(groupPosition).size();i++){
										if(i!=childPosition){
											if(!child_list.get(groupPosition).get(i).getNoSelectOption().equals("")){
												String[] s_t=child_list.get(groupPosition).get(i).getNoSelectOption().split(",");
												for(int j=0;j<s_t.length;j++){
													if(s_t[j].equals(child_list.get(groupPosition).get(childPosition).getId())){
														child_list.get(groupPosition).get(i).setChecked("1");
													}
												}
											}
										}
									}
								}
							}
						}else{
							// Unchoosing a multiple-choice option re-checks only its
							// NoRelationQuestion ids, enabling each one that no chosen option in
							// any group still lists.
							child_list.get(groupPosition).get(childPosition).setChecked("1");
							if(!child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().equals("")){//取消选中，否定关联都没选中时  关联问题需回答
								String[] s=child_list.get(groupPosition).get(childPosition).getNoRelationQuestion().split(",");
								for(int j=0;j<s.length;j++){
									boolean isnoselect=true;
									for(int h=0;h<parent_list.size();h++){
										for(int k =0;k<child_list.get(h).size();k++){
											if(!child_list.get(h).get(k).getNoRelationQuestion().equals("")){
												String[] str = child_list.get(h).get(k).getNoRelationQuestion().split(",");
												for(int f=0;f<str.length;f++){
													if(str[f].equals(s[j])){
														if(child_list.get(h).get(k).getChecked().equals("0")){
															isnoselect=false;
														}
													}
												}
											}
										}
									}
									if(isnoselect){
										for(int m=0;m<parent_list.size();m++){
											if(parent_list.get(m).getId().equals(s[j])){
												parent_list.get(m).setMustanswer("0");
											}
										}
									}
								}
							}
						}
						notifyDataSetChanged();	
					}
				}
			});
		}
		// These kinds show the stored answer as plain text, and a tap passes the Ismore value to
		// selectcity on the static QuestionInforAty.aty.
		if(parent_list.get(groupPosition).getIsmore().equals("-99") || parent_list.get(groupPosition).getIsmore().equals("-999")){
			holder.check.setVisibility(View.GONE);
			holder.edt.setVisibility(View.GONE);
			holder.text_question.setVisibility(View.VISIBLE);
			holder.text_question.setText(child_list.get(groupPosition).get(childPosition).getAnswer());
			convertView.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View arg0) {
					QuestionInforAty.aty.selectcity(parent_list.get(groupPosition).getIsmore());
				}
			});
		}
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return child_list.get(groupPosition).size();
	}

	/**
	 * Cached view lookups for one question header row.
	 */
	private class ViewHolderParent {
		TextView question;
		TextView id;
		ImageView imageView;
	}

	public Object getGroup(int groupPosition) {
		return parent_list.get(groupPosition);
	}

	public int getGroupCount() {
		return parent_list.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Builds the header text from an optional number, the question text and a kind suffix,
	 * coloured by Mustanswer, with the arrow image following the expanded state.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View view, ViewGroup parent) {
		ViewHolderParent holder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.question_infor_parent_item, parent,false);
			holder = new ViewHolderParent();
			holder.id = (TextView) view.findViewById(R.id.question_infor_parent_id);
			holder.question = (TextView) view.findViewById(R.id.question_infor_parent_question);
			holder.imageView = (ImageView) view.findViewById(R.id.question_infor_parent_img);
			view.setTag(holder);
			
		}else{
			holder = (ViewHolderParent) view.getTag();
		}
		// Kind suffix; Ismore values other than "8", "6" and "7" get none.
		String str = "";
		
		
		if(parent_list.get(groupPosition).getIsmore().equals("8")){
			str = "(填空)";
		}
		
		if(parent_list.get(groupPosition).getIsmore().equals("6")){
			str = "(单选)";
		}
		if(parent_list.get(groupPosition).getIsmore().equals("7")){
			str = "(多选)";
		}
		// Headers of questions whose Mustanswer is "1" use the question_noan colour, all others
		// column_normal.
		if(parent_list.get(groupPosition).getMustanswer().equals("1")){
			holder.question.setTextColor(context.getResources().getColor(R.color.question_noan));
		}else{
			holder.question.setTextColor(context.getResources().getColor(R.color.column_normal));
		}
		// groupPosition+1 is added before the string concatenation, so group 0 of a single-choice
		// question reads "1、" + question text + "(单选)".
		if(hasnum){
			holder.question.setText(groupPosition+1+"、"+parent_list.get(groupPosition).getQuestion()+str);
		}else{
			holder.question.setText(parent_list.get(groupPosition).getQuestion()+str);
		}
		
		
		if(isExpanded){
			holder.imageView.setImageResource(R.drawable.unfold);
		}else{
			holder.imageView.setImageResource(R.drawable.pack_up);
		}
		return view;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Option rows rely on the click listeners set in getChildView rather than the list's own child
	 * selection.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	/**
	 * Each redraw starts with empty s_no and s_yes because getChildView rebuilds them row by row;
	 * otherwise ids gathered for an earlier state would still count as claimed and block enabling
	 * or disabling.
	 */
	@Override
	public void notifyDataSetChanged() {
		s_no.clear();
		s_yes.clear();
		super.notifyDataSetChanged();
	}
}
