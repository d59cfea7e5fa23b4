package com.albevan.nim.uikit.ralvonia.common.util;

import android.util.Log;

/**
 * Debug log of the IM screens.
 */
public class LogUtil2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
