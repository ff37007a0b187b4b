package com.tormelin.mindiao.fp.util;

import com.tormelin.mindiao.util.Md5Util;

public class Head {
    public static String isOk(){
        long dateTime=System.currentTimeMillis();
        long tixen=60*1000;   //取整一分钟
        long date=dateTime/tixen;  //取得当前分钟数
        String dateStr="";
        dateStr+= "tjj"+date;
        String md5 = Md5Util.md5(dateStr, false);
        return md5;
    }
}
