/*
 * Writes info messages straight to Android's Log under the given tag.
 */
package com.albevan.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

/**
 * The kit's log.
 */
public class AbsNimLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
