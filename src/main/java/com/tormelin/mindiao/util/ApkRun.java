/*
 * Checks whether the given package owns both the top and base activity of any of up to 100 running
 * tasks that ActivityManager reports. It returns true at the first such task and false otherwise.
 */
package com.tormelin.mindiao.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ApkRun {   
   public boolean atyisrunning(Context contexttemp,String aty_name){
	     // 当前任务的栈顶和栈底 Activity 都属于该包名时视为正在运行
	     boolean isAppRunning = false;
	     ActivityManager am = (ActivityManager)contexttemp. getSystemService (Context. ACTIVITY_SERVICE) ;
	     List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks (100) ;
	     for (ActivityManager.RunningTaskInfo info : list) {
	      if (info. topActivity .getPackageName ().equals(aty_name) 
	        && info.baseActivity.getPackageName().equals(aty_name)) {
	    	  isAppRunning = true;
	       break;
	      }
	     }
	   return isAppRunning;
   }
}
