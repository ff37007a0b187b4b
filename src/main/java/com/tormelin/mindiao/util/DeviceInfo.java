/*
 * Reads phone identity and screen data from TelephonyManager, WindowManager and Build. newInstance
 * lazily creates a single instance and keeps the services taken from the first Context passed;
 * contexts passed in later calls are ignored. getDpi puts the device in a size class by screen
 * width in pixels, not by density.
 */
package com.tormelin.mindiao.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
	public enum Dpi {
		/** 低 */
		L,
		/** 中 */
		M,
		/** 高 */
		H,
		/** 超高 */
		XH,
		/** 超超高 */
		XXH
	};

	private static DeviceInfo instance = null;

	private TelephonyManager phoneMgr;
	private WindowManager windowMgr;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized DeviceInfo newInstance(final Context context) {
		if (DeviceInfo.instance == null) {
			DeviceInfo.instance = new DeviceInfo(context);
		}
		return DeviceInfo.instance;
	}

	private DeviceInfo(final Context context) {
		this.phoneMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		this.windowMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}
	
	public String getPhoneNumber() {
		String phone = phoneMgr.getLine1Number();
		// A missing or empty line number becomes "Unknown", while getImsi and getImei turn null
		// into an empty string.
		if (phone == null || phone.equals("")) {
			phone = "Unknown";
		}
		return phone;
	}

	public String getImsi() {
		String imsi = phoneMgr.getSubscriberId();
		if (imsi == null) {
			imsi = "";
		}
		return imsi;
	}

	public String getImei() {
		String imei = phoneMgr.getDeviceId();
		if (imei == null) {
			imei = "";
		}
		return imei;
	}

	/**
	 * Returns the device ID, falling back to the subscriber ID when the device ID is empty; when
	 * both are empty, the subscriber ID's empty result is returned.
	 */
	public String getUid(Context ma){
		String uid = getImei();
		if(TextUtils.isEmpty(uid)){
			uid = getImsi();
		}
		if(TextUtils.isEmpty(uid)){
			
		}
		return uid;
	}

	public int[] getPixels() {
		int[] pixels = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		this.windowMgr.getDefaultDisplay().getMetrics(dm);
		pixels[0] = dm.widthPixels;
		pixels[1] = dm.heightPixels;
		return pixels;
	}

	public Dpi getDpi() {
		int[] pixels = this.getPixels();
		// Example: a screen 720 pixels wide passes none of the 320, 480 or 720 tests but is under
		// 1080, so it is XH; 1080 or wider is XXH.
		return (pixels[0] < 320) ? Dpi.L
				: (pixels[0] < 480) ? Dpi.M : (pixels[0] < 720) ? Dpi.H
						: (pixels[0] < 1080) ? Dpi.XH : Dpi.XXH;
	}

	public static String getOs() {
		return Build.VERSION.RELEASE;
	}

	public static int getSdk() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isLessThanSdk(int sdk) {
		return Build.VERSION.SDK_INT < sdk;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getCpu() {
		return Build.CPU_ABI.toLowerCase(Locale.CHINA);
	}
	
	public String getMyUUID(Context context) {
		   final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		   final String tmDevice, tmSerial, androidId;
		   // String concatenation turns a null result into the text "null", so the hashCode calls
		   // below never receive null.
		   tmDevice = "" + tm.getDeviceId();
		   tmSerial = "" + tm.getSimSerialNumber();
		   androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		   // The ANDROID_ID hash forms the most significant half; the device ID hash is shifted
		   // into the top 32 bits of the least significant half and ORed with the SIM serial hash.
		   UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		   String uniqueId = deviceUuid.toString();
		   return uniqueId;

		}
}
