/*
 * Holder with a hit count, ID, name, creation date and content, all Strings that start null. Hits
 * is text, so a caller that wants a number must parse it.
 */
package com.tormelin.mindiao.bean;

public class ZhibotiwenBean {
	private String Hits, ID, SystemName, SystemCreateDate, Content;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSystemName() {
		return SystemName;
	}

	public void setSystemName(String systemName) {
		SystemName = systemName;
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

	public String getHits() {
		return Hits;
	}

	public void setHits(String hits) {
		Hits = hits;
	}
}
