/*
 * Static database names and server endpoint URLs, plus a lazily created shared instance holding a
 * settable link string.
 */
package com.tormelin.mindiao.fp.api;

public class Api {
	// 数据库名称
	public static String DBNAME = "fp_submit";
	public static String RHDBNAME = "fp_new_rh";

	public static Api api;
	/**
	 * The M_ endpoints are concatenated from this once at class load, so a later change here
	 * reaches only code that reads APInew directly.
	 */
	public static String APInew = "http://203.0.113.10:808";
	public static String M_LOGIN = APInew + "/api/AppUser/Login";
	public static String M_SENDSMS = APInew + "/api/AppUser/SendMessage";
	public static String M_GETPJLIST = APInew + "/api/Project/GetSubList";
	public static String M_GETPJFLOW = APInew + "/api/Project/GetProgressList";
	public static String M_PJSUBMIT = APInew + "/api/Project/AddProgress";
	public static String M_PJSUBMIT_TOO = APInew + "/api/Project/AddChouChaResult";
	public static String M_UPIMG = APInew + "/api/Picture/UploadImg";
	public static String M_HELP_USER = APInew + "/api/AppUser/GetUserList";
	public static String M_ADDEDITUSER = APInew + "/api/AppUser/AddEditUser";
	public static String M_GETFZLIST = APInew + "/api/DiaoCha/GetFzList";
	private String Link = "";

	public static Api NewIntent() {

		if (api == null)
			api = new Api();
		return api;
	}

	/** 获取应用网络接口总的链接url */
	public String getLink() {
		return Link;
	}

	/** 自定义URL链接接口 */
	public void setLink(String link) {
		this.Link = link;
	}

}
