/*
 * Holds public, mutable static strings: two database names and several base server addresses; the
 * feedback screen builds its request URL from API.
 */
package com.tormelin.mindiao.api;

public class Api {

	public static String DBNAME = "tjj_lianghui";

	public static String RHDBNAME = "fp_new_rh";
	public static String API = "http://203.0.113.1:8081";
	public static String API5 = "http://203.0.113.2:808";

	public static String API1 = "http://203.0.113.2:3801";

	public static String API3 = "http://203.0.113.3:808";

	public static String API6 = "http://203.0.113.4";

}
