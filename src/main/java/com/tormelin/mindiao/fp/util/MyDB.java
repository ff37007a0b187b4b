/*
 * Saves and clears rows of six bean tables (Householdnew1DBBean, HuQuestionBean,
 * HuQuestionAnswerBean, CunUnforBean, LastYearBean, RHBean) through xUtils DbUtils. Every method
 * builds its own DaoConfig and DbUtils, so the class itself keeps no state. Contacts (RHBean) use
 * the database named by Api.RHDBNAME; all other tables use Api.DBNAME. Most save methods read the
 * whole table with findAll, look for a matching stored row, and then either overwrite that row or
 * insert the bean as a new one. The delete methods empty one table or remove single contacts.
 */
package com.tormelin.mindiao.fp.util;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.tormelin.mindiao.fp.api.Api;
import com.tormelin.mindiao.fp.bean.CunUnforBean;
import com.tormelin.mindiao.fp.bean.Householdnew1DBBean;
import com.tormelin.mindiao.fp.bean.HuQuestionAnswerBean;
import com.tormelin.mindiao.fp.bean.HuQuestionBean;
import com.tormelin.mindiao.fp.bean.LastYearBean;
import com.tormelin.mindiao.fp.bean.RHBean;

import java.util.List;

public class MyDB {

	/**
	 * 删除户数据  Householdnew1DBBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteHouseholdDB(Context context) throws DbException
	{
		// Every method repeats this name-and-version setup, so the version 1 must stay the same in
		// each method that opens the same database name.
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(Householdnew1DBBean.class);
	}
	
	/**
	 * 删除户调查数据  HuQuestionBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteHuQuestionDB(Context context) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(HuQuestionBean.class);
	}	
	
	/**
	 * 删除户问卷答案数据  HuQuestionAnswerBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteHuQuestionAnswerDB(Context context) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(HuQuestionAnswerBean.class);
	}
	/**
	 * 删除村数据  CunUnforBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteCunDB(Context context) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(CunUnforBean.class);
	}	
	/**
	 * 删除联系人数据库  RHBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteRHDB(Context context) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		// Contact rows live in a separate database, so the deletes that target Api.DBNAME never
		// touch them.
		config2.setDbName(Api.RHDBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(RHBean.class);
	}	
	
	/**
	 * 删除具体联系人
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteRHBeanDB(Context context,RHBean rhb) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.RHDBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		// Removes the stored row that DbUtils resolves from this entity, unlike
		// deleteRHBeanByMyIdDB, which matches on the MyID column.
		db2.delete(rhb);
	}
	/**
	 * 根据myid删除具体联系人数据库 
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteRHBeanByMyIdDB(Context context,RHBean rhb) throws DbException
	{
		
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.RHDBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		// Deletes every row whose MyID column equals the bean's MyID, so several contacts that
		// share one MyID all go at once.
		db2.delete(RHBean.class, WhereBuilder.b("MyID", "=", rhb.getMyID()));
	}
	/**
	 * 删除去年数据  LastYearBean
	 * @param context
	 * @throws DbException 
	 */
	public static void deleteLastyearDB(Context context) throws DbException
	{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		db2.deleteAll(LastYearBean.class);
	}	
	/**
	 * 存储户数据
	 * @param context
	 * @param householdbean
	 * @param islist
	 */
    public static void setHouseholdDB(Context context,Householdnew1DBBean householdbean,boolean islist){
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		System.out.println("getUid().=="+householdbean.getId());
		try {
			// The table is scanned in stored order, and the first record that matches by uid, then
			// by id, then by ID card number (sfz) decides the outcome. The three tests run record
			// by record, so an id match on an earlier record wins over a uid match on a later one.
			List<Householdnew1DBBean> maindates2 = db2.findAll(Householdnew1DBBean.class);
			if (maindates2 != null) {
				boolean type = true;
				int size = maindates2.size();
				for (int i = 0; i < size; i++) {
					Householdnew1DBBean aBean = maindates2.get(i);
					// A uid counts only when it is non-null, non-empty and not the text "null".
					// Example: the stored row has id 3 and uid "A7", and the bean has uid "A7".
					// With islist false, the bean takes id 3 and replaces row 3; with islist true,
					// row 3 is left as it is.
					if(householdbean.getUid()!=null&&!householdbean.getUid().equals("")&&!householdbean.getUid().equals("null")
							&&aBean.getUid()!=null&&!aBean.getUid().equals("null")
							&&aBean.getUid().equals(householdbean.getUid()))
					{
						if(!islist)
						{
							householdbean.setId(aBean.getId());
							db2.update(householdbean);//修改
						}
						return;
					}
					// The bean has the same primary id as this record, so it overwrites that row
					// directly.
					if (householdbean.getId() == aBean.getId()){
						db2.update(householdbean);//修改
						return;
					}
					/**
					 * 身份证号相同时按类型处理
					 */
					else if(!householdbean.getSfz().equals("")&&householdbean.getSfz().equals(aBean.getSfz()))
					{
						// A matching non-empty sfz means the person is already stored. Type "4"
						// only shows a warning. Type "5" takes the stored row's id and overwrites
						// that row. Any other type shows the warning unless both id and uid match.
						if(householdbean.getType().equals("4"))
						{
							Toast.makeText(context, "该户已存在，请勿重复添加！", Toast.LENGTH_SHORT).show();
						}
						else if(householdbean.getType().equals("5"))
						{
							householdbean.setId(aBean.getId());
							db2.update(householdbean);//修改
						}
						else
						{
							if (householdbean.getId() == aBean.getId())
							{
								if(aBean.getUid().equals(householdbean.getUid()))
								{
								  householdbean.setId(aBean.getId());
								  db2.update(householdbean);//修改
                                }
								else
								{
									Toast.makeText(context, "该户已存在，请勿重复添加！", Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
							    Toast.makeText(context, "该户已存在，请勿重复添加！", Toast.LENGTH_SHORT).show();
							}
						}
						// An sfz match ends the call whatever the type, so no new row is inserted.
						return;
					}
				}
				// Reached only when no stored record matched, so the bean is inserted as a new
				// row.
				if (type) {	
					db2.save(householdbean);
				}
			} else {
				// A null result from findAll is handled the same as an empty table.
				db2.save(householdbean);
			}
		} catch (DbException e) {
			// Database errors are only printed, and the caller gets no sign that the save failed.
			e.printStackTrace();
		}
	}
    /**
     * 存储村的状态
     * @param context
     * @param cunBean
     * @throws DbException
     */
    public static void setCunDB(Context context,CunUnforBean cunBean) throws DbException{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		// Matching is by uid alone. A bean whose uid is null, empty or "null" never matches and is
		// always inserted as a new row.
		List<CunUnforBean> maindates2 = db2.findAll(CunUnforBean.class);
		if (maindates2 != null) {
			boolean type = true;
			int size = maindates2.size();
			for (int i = 0; i < size; i++) {
				CunUnforBean aBean = maindates2.get(i);
				if(cunBean.getUid()!=null&&!cunBean.getUid().equals("")&&!cunBean.getUid().equals("null"))
				{
				 if(aBean.getUid()!=null&&!aBean.getUid().equals("null"))
				 {
					 if (aBean.getUid().equals(cunBean.getUid())) {
						// The bean takes the stored row's id so that update overwrites that row
						// instead of adding one.
						cunBean.setId(aBean.getId());
						db2.update(cunBean);//修改
						return;
					}
				   }
				}
			}
			if (type) {	
				db2.save(cunBean);
			}
		} else {
			db2.save(cunBean);
		}
	}
    
	/**
	 * 户调查
	 * @param context
	 * @param questionBean
	 * @throws DbException
	 */
    public static void setHuQuestionDB(Context context,HuQuestionBean questionBean) throws DbException{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		List<HuQuestionBean> maindates2 = db2.findAll(HuQuestionBean.class);
		if (maindates2 != null) {
			boolean type = true;
			int size = maindates2.size();
			for (int i = 0; i < size; i++) {
				HuQuestionBean aBean = maindates2.get(i);
				if(questionBean.getUId()!=null&&!questionBean.getUId().equals("")&&!questionBean.getUId().equals("null"))
				{
				 if(aBean.getUId()!=null&&!aBean.getUId().equals("null"))
				 {
					 // Besides equal UIds, the UserId must also match and be non-empty. For
					 // example, the same UId with UserId "" always gives a new row.
					 if (aBean.getUId().equals(questionBean.getUId())&&aBean.getUserId().equals(questionBean.getUserId())&&!questionBean.getUserId().equals("")) {
						questionBean.setId(aBean.getId());
						db2.update(questionBean);//修改
						return;
					}
				   }
				}
			}
			if (type) {	
				db2.save(questionBean);
			}
		} else {
			db2.save(questionBean);
		}
	}
    
	/**
	 * 保存户问卷答案
	 * @param context
	 * @param questionAnswerBean
	 * @throws DbException
	 */
    public static void setHuQuestionAnswerDB(Context context,HuQuestionAnswerBean questionAnswerBean) throws DbException{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		List<HuQuestionAnswerBean> maindates2 = db2.findAll(HuQuestionAnswerBean.class);
		if (maindates2 != null) {
			boolean type = true;
			int size = maindates2.size();
			for (int i = 0; i < size; i++) {
				HuQuestionAnswerBean aBean = maindates2.get(i);
				// Both UPid and Uid must be equal and non-empty for the answer to replace an
				// existing row; a difference in either one gives a new row.
				if(aBean.getUPid().equals(questionAnswerBean.getUPid())&&!aBean.getUPid().equals("")&&aBean.getUid().equals(questionAnswerBean.getUid())&&!aBean.getUid().equals(""))
				{
					questionAnswerBean.setId(aBean.getId());
					db2.update(questionAnswerBean);//修改
					return;
				}
			}
			if (type) {	
				db2.save(questionAnswerBean);
			}
		} else {
			db2.save(questionAnswerBean);
		}
	}
    
	/**
	 * 存储去年数据
	 * @param context
	 * @param lastyearBean
	 * @throws DbException
	 */
    public static void setLastYearDB(Context context,LastYearBean lastyearBean) throws DbException{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.DBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		// The findAll result is discarded and save follows with no duplicate check, so each call
		// adds a row.
		db2.findAll(LastYearBean.class);
		db2.save(lastyearBean);
	}
    
	/**
	 * 存储联系人
	 * @param context
	 * @param rhBean
	 * @throws DbException
	 */
    public static void setRHDB(Context context,RHBean rhBean) throws DbException{
		DbUtils.DaoConfig config2 = new DbUtils.DaoConfig(context);
		config2.setDbName(Api.RHDBNAME);
		config2.setDbVersion(1);
		DbUtils db2 = DbUtils.create(config2);
		// Unlike the other save methods, this loop does not stop at the first match. Every stored
		// contact with the same id, or the same non-empty MyID, is updated, and the bean is
		// inserted only if none matched.
		List<RHBean> maindates2 = db2.findAll(RHBean.class);
		if (maindates2 != null) {
			boolean type = false;
			int size = maindates2.size();
			for (int i = 0; i < size; i++) {
				RHBean aBean = maindates2.get(i);
				if (rhBean.getId() == aBean.getId()) {
					// Only address, department, MyID, phone and type are copied onto the stored
					// record, so its other fields keep their stored values. Example: stored rows 1
					// and 2 both have MyID "7", and the bean has MyID "7"; both rows get the
					// bean's phone.
					aBean.setAddr(rhBean.getAddr());
					aBean.setDepartmentID(rhBean.getDepartmentID());
					aBean.setMyID(rhBean.getMyID());
					aBean.setPhone(rhBean.getPhone());
					aBean.setType(rhBean.getType());
					db2.update(aBean);//修改
					type = true;
				}
				else if(rhBean.getMyID().equals(aBean.getMyID())&&!rhBean.getMyID().equals(""))
				{
					aBean.setAddr(rhBean.getAddr());
					aBean.setDepartmentID(rhBean.getDepartmentID());
					aBean.setMyID(rhBean.getMyID());
					aBean.setPhone(rhBean.getPhone());
					aBean.setType(rhBean.getType());
					db2.update(aBean);//修改
					type = true;
				}
			}
			if (!type) {	
				db2.save(rhBean);
			}
		} else {
			db2.save(rhBean);
			System.out.println("rhBean=myid==="+rhBean.getMyID());
		}
	}
}
