/*
 * Returns an MD5 hash of "tjj" followed by the current epoch minute, so the value changes once per
 * minute.
 */
package com.tormelin.mindiao.fp.util;

import com.tormelin.mindiao.util.Md5Util;

public class Head {
    public static String isOk(){
        long dateTime=System.currentTimeMillis();
        long minute=60*1000;   //取整一分钟
        long date=dateTime/minute;  //取得当前分钟数
        return Md5Util.md5("tjj"+date, false);
    }
}
