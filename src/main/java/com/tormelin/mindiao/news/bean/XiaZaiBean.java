/*
 * Plain data holder for two strings, dlName and dlUrl, and a boolean apk flag, each with a getter
 * and setter that do no checking.
 */
package com.tormelin.mindiao.news.bean;

public class XiaZaiBean {

	private String dlName;
	private String dlUrl;
	private boolean apk;

	public String getDlUrl() {
		return dlUrl;
	}

	public void setDlUrl(String dlUrl) {
		this.dlUrl = dlUrl;
	}

	public String getDlName() {
		return dlName;
	}

	public void setDlName(String dlName) {
		this.dlName = dlName;
	}

	public boolean isApk() {
		return apk;
	}

	public void setApk(boolean apk) {
		this.apk = apk;
	}

}
