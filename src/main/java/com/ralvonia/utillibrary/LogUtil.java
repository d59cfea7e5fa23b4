/*
 * Writes debug lines to Logcat only while the static logEnabled switch, off by default, is set;
 * the one-argument form uses the fixed tag "LogUtil".
 */
package com.ralvonia.utillibrary;

import android.util.Log;

/**
 * 调试日志，logEnabled 为 false 时不输出。
 */
public class LogUtil {
	public static boolean logEnabled = false;

	public static void log(String msg) {
		log("LogUtil", msg);
	}

	public static void log(String tag, String msg) {
		if (logEnabled)
			Log.d(tag, msg);
	}
}
