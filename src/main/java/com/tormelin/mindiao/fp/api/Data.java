/*
 * Application subclass that keeps one JSON string in memory for the process, reset to empty at
 * startup.
 */
package com.tormelin.mindiao.fp.api;

import android.app.Application;

public class Data extends Application {
	private String infor_json = "";

	public String getInfor_json() {
		return infor_json;
	}

	public void setInfor_json(String infor_json) {
		this.infor_json = infor_json;
	}

	@Override
	public void onCreate() {
		this.infor_json = "";
		super.onCreate();
	}

}
