/*
 * Holds one record with an int id and five strings: Addr, DepartmentID, MyID, Phone and Type. The
 * strings start empty and id starts at 0, so an unfilled bean returns "" and 0 rather than null.
 */
package com.tormelin.mindiao.fp.bean;

public class RHBean {
	private int id;
	private String Addr = "";
	private String DepartmentID = "";
	private String MyID = "";
	private String Phone = "";
	private String Type = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String addr) {
		this.Addr = addr;
	}

	public String getDepartmentID() {
		return DepartmentID;
	}

	public void setDepartmentID(String departmentID) {
		this.DepartmentID = departmentID;
	}

	public String getMyID() {
		return MyID;
	}

	public void setMyID(String myID) {
		this.MyID = myID;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}
}
