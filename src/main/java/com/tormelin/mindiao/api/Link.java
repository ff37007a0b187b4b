/*
 * Holds one link string, empty at construction, on a lazily created shared instance that
 * newIntent() returns.
 */
package com.tormelin.mindiao.api;

public class Link {
	private String mylink;

	public String getMylink() {
		return mylink;
	}

	public void setMylink(String mylink) {
		this.mylink = mylink;
	}


	private static Link link;

	public Link() {
		mylink = "";
	}

	public static Link newIntent() {
		if (link == null) {
			link = new Link();
			return link;
		}
		return link;
	}

}
