/*
 * Mutable record for one chat message entry: Strings for phone, time, message text, sex, message
 * type, forype and two user ids, plus an int id. The accessors only copy values in and out, with
 * no checks.
 */
package com.tormelin.mindiao.bean;

public class ChartInforBean {
	private String phone, time, msg, sex, msgtype, myID, YourID, forype;
	/**
	 * Starts at 0 until setId is called; every String field starts null.
	 */
	private int id;

	public String getForype() {
		return forype;
	}

	public void setForype(String forype) {
		this.forype = forype;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getMyID() {
		return myID;
	}

	public void setMyID(String myID) {
		this.myID = myID;
	}

	public String getYourID() {
		return YourID;
	}

	public void setYourID(String yourID) {
		YourID = yourID;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
