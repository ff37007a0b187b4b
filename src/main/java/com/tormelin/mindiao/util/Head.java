/*
 * Passes a fixed prefix plus the current minutes since the epoch to Md5Util.md5, so the result
 * changes each minute.
 */
package com.tormelin.mindiao.util;

import java.util.Date;

public class Head {
	
	// 以当前分钟数生成校验串
	public static String isOk(){
		long t = new Date().getTime() / 60000;
		return Md5Util.md5("tjj" + t, false);
	}

}
