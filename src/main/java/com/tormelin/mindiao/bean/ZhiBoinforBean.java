/*
 * Holder for one item with an ID, a creation date, content text and a relative path, all Strings
 * that start null. It has accessors only and no other logic.
 */
package com.tormelin.mindiao.bean;

public class ZhiBoinforBean {
	private String RelativePath, ID, SystemCreateDate, Content;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSystemCreateDate() {
		return SystemCreateDate;
	}

	public void setSystemCreateDate(String systemCreateDate) {
		SystemCreateDate = systemCreateDate;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getRelativePath() {
		return RelativePath;
	}

	public void setRelativePath(String relativePath) {
		RelativePath = relativePath;
	}
}
