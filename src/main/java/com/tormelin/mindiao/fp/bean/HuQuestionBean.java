/*
 * Holds an int id plus the UId and UserId strings; id starts at 0 and the strings start empty.
 */
package com.tormelin.mindiao.fp.bean;

public class HuQuestionBean {
	private int id;
	private String UId = "";
	private String UserId = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUId() {
		return UId;
	}

	public void setUId(String uId) {
		this.UId = uId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		this.UserId = userId;
	}
}
