/*
 * Holds an int id plus the UPid and Uid strings; the strings start empty, so their getters return
 * "" until set.
 */
package com.tormelin.mindiao.fp.bean;

public class HuQuestionAnswerBean {
	private int id;
	private String UPid = "";
	private String Uid = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUPid() {
		return UPid;
	}

	public void setUPid(String uPid) {
		this.UPid = uPid;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		this.Uid = uid;
	}
}
