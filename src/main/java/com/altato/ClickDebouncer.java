/*
 * Reports a click as too fast when it comes within 600 ms of the last accepted click. One static
 * timestamp is shared by all callers.
 */
package com.altato;

import android.os.SystemClock;

public class ClickDebouncer {
    private static final long MIN_CLICK_DELAY_TIME = 600;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = SystemClock.elapsedRealtime();
        // Only an accepted click updates lastClickTime, so rejected clicks do not extend the
        // waiting window.
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
