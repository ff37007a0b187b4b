/*
 * Stand-in for xUtils' HttpRequest: the request method the app sends with.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		POST
	}
}
