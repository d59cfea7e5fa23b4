/*
 * Reads device and app identity values, caching the Android ID, IMEI and version code in static
 * fields so later calls skip the system lookup.
 */
package com.ralvonia.utillibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

@SuppressLint("SimpleDateFormat")
public class DeviceInfo {
	private static String cachedAndroidId = "";

	private static int cachedVersionCode;
	private static String cachedImei;

	public static String getModel(){
		Build build = new Build();
		return build.MODEL;
	}
	
	public static String getAndroidId(Context context) {
		// The cache starts empty, so the ID is fetched again on each call until a non-empty value
		// has been stored.
		if (StringUtil.isNotEmpty(cachedAndroidId))
			return cachedAndroidId;

		try {
			cachedAndroidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		} catch (Exception ex) {
		}

		return cachedAndroidId;
	}

	public static String getBrand(){
		return Build.BRAND;
	}

	public static String getDeviceModel(){
		return  Build.MODEL;
	}

	public static String getImei(Context pContext, int pSlotIndex){
		// Null means no read has been tried yet; once set, even to "" after a failure, this value
		// is returned on every later call whatever slot index is passed.
		if (cachedImei != null)
			return cachedImei;

		try{
			TelephonyManager tm = (TelephonyManager)pContext.getSystemService(Context.TELEPHONY_SERVICE);
			// getImei(int) is looked up by reflection; if it is absent, denied or throws, the
			// catch stores "".
			Method method = tm.getClass().getMethod("getImei", int.class);
			cachedImei = (String)method.invoke(tm, pSlotIndex);
			return cachedImei;
		} catch (Exception ex) {
			cachedImei = "";
			return cachedImei;
		}
	}
	
	public static int getSdkInt(){
		return Build.VERSION.SDK_INT;
	}
	
	public static synchronized int getVersionCode(Context context) {
		// Zero marks "not yet read", so a failed lookup leaves 0 and the next call tries again.
		if (cachedVersionCode > 0)
			return cachedVersionCode;

		try {
			PackageInfo pInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			cachedVersionCode = pInfo.versionCode;
		} catch (NameNotFoundException e) {
			cachedVersionCode = 0;
		}

		return cachedVersionCode;
	}
	
	public static String getVersionName(Context context) {
		try {
			PackageInfo pInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionName;
		} catch (NameNotFoundException e) {
			return "1.0.0";
		}
	}
}
