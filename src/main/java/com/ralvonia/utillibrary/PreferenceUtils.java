/*
 * Reads and writes strings and booleans in one app-private SharedPreferences file. Missing keys
 * read as "" or false, so a stored empty value and an absent one look the same.
 */
package com.ralvonia.utillibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单键值存储（应用私有 SharedPreferences）。
 */
public class PreferenceUtils {
	private static SharedPreferences prefs(Context context) {
		// The file is looked up by name on each call; the framework hands back one shared instance
		// for that name.
		return context.getSharedPreferences("altato_preference", Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		// apply updates memory at once and writes to disk in the background, so a read straight
		// after sees the new value.
		prefs(context).edit().putString(key, value).apply();
	}

	/** 未存过返回 "" */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	/** 未存过返回 false */
	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}
}
