/*
 * Carries one live-broadcast topic as strings that all start empty. ZhiboListAdp shows SystemName,
 * Remark and Imgpath and passes ID, Remark and Status to MainAty; YearYueBaoAdp shows only the
 * name and remark.
 */
package com.tormelin.mindiao.bean;

public class ZhiboListBean {
	private String ID = "";
	private String Remark = "";
	private String Status = "";
	private String SystemName = "";
	private String Imgpath = "";

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		this.Remark = remark;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public String getSystemName() {
		return SystemName;
	}

	public void setSystemName(String systemName) {
		this.SystemName = systemName;
	}

	public String getImgpath() {
		return Imgpath;
	}

	public void setImgpath(String imgpath) {
		this.Imgpath = imgpath;
	}
}
