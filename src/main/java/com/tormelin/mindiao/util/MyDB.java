package com.tormelin.mindiao.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.tormelin.mindiao.api.Api;
import com.tormelin.mindiao.bean.ChartInforBean;
import com.tormelin.mindiao.bean.ChartListABean;

import java.util.List;

public class MyDB {
	/**
	 * 保存收到的聊天消息
	 * @param mContext   上下文环境
	 * @param MyID       自己的id
	 * @param YourID     对方id
	 * @param Phone      对方电话
	 * @param Time       发送时间
	 * @param Sex        对方性别
	 * @param MessageStr 消息内容
	 * @param MsgType    消息类型 (1:消息内容；2:完成服务；3:确认支付；4:评论；5:离线消息)
	 * @param isFor      发送或接收 (0:发送 ;1:接收)
	 */
	public static void setMsgDB( Context mContext,String MyID,String YourID,String Phone,String Time,String Sex,String MessageStr, String MsgType,String isFor)
	{
		try
		{
			
			// Each call opens the database with version 1; this must stay in step with
			// setMsgListDB.
			DbUtils.DaoConfig config = new DbUtils.DaoConfig(mContext);
			config.setDbName(Api.DBNAME);
			config.setDbVersion(1);
			DbUtils db =  DbUtils.create(config);
			ChartInforBean bean = new ChartInforBean();
			bean.setMsg(MessageStr);
			bean.setMsgtype(MsgType);
			bean.setMyID(MyID);
			bean.setPhone(Phone);
			bean.setSex(Sex);
			bean.setTime(Time);
			bean.setYourID(YourID);
			bean.setForype(isFor);
			db.save(bean);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
	}
	
	public static void setMsgListDB( Context mContext,ChartListABean bean,String type)
	{
		// The current user id comes from the "login" preferences, or an empty string if it is
		// absent.
		String MyID = mContext.getSharedPreferences("login", Context.MODE_PRIVATE).getString("id", "");
		bean.setMyid(MyID);
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(mContext);
		config.setDbName(Api.DBNAME);
		config.setDbVersion(1);
		DbUtils db =  DbUtils.create(config);
		try
		{
			List<ChartListABean> dbdata = db.findAll(ChartListABean.class);
			
			if(dbdata!=null)
			{
				boolean isNew = true;
				for(int i = 0 ; i < dbdata.size();i++)
				{
					ChartListABean dbbean = dbdata.get(i);
					// A row matches on userid under the current login's myid. A stored null userid
					// throws here.
					if(dbbean.getUserid().equals(bean.getUserid()) && MyID.equals(dbbean.getMyid()))
					{
						isNew = false;
						// Type "1" adds one to the stored count and refreshes the time. Any other
						// type resets the count to "0" and keeps the old time.
						if(type.equals("1"))
						{
							// Throws NumberFormatException if the stored count is not an integer,
							// and the exception is not caught here.
							int num = Integer.parseInt(dbbean.getNum());
							num++;
							dbbean.setNum(num+"");
							dbbean.setTime(bean.getTime());
						}
						else
						{
							dbbean.setNum("0");
						}
						db.update(dbbean);
					}
				}
				
				if(isNew)
				{
					db.save(bean);
				}
			}
			else
			{
				db.save(bean);
			}
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
