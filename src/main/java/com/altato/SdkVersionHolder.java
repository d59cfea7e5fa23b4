package com.altato;

import android.graphics.Rect;
import android.os.Build;

public final class SdkVersionHolder {
    static final int SDK_VERSION;

    static {
        // falls back to a large value when the SDK string is not a number
        int ver = 10000;
        try {
            // A non-numeric SDK string keeps 10000, so version checks then behave as on the newest
            // platform.
            ver = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        SDK_VERSION = ver;
    }
    private static SdkVersionHolder instance;
    public static SdkVersionHolder getInstance() {
        return instance;
    }
    public  Rect getBounds() {
        throw new NullPointerException();
    }
}
