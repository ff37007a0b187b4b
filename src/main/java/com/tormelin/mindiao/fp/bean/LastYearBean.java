/*
 * Wraps a single int id, which stays 0 until setId is called.
 */
package com.tormelin.mindiao.fp.bean;

public class LastYearBean {
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
