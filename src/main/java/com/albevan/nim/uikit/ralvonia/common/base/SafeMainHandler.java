package com.albevan.nim.uikit.ralvonia.common.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread.
 */
public class SafeMainHandler extends Handler {
    public SafeMainHandler() {
        super(Looper.getMainLooper());
    }
}
