/*
 * Caches the display's pixel size and density in static fields, which stay zero until init runs.
 */
package com.albevan.nim.uikit.common.util.sys;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size, read once by init.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int getDisplayWidth() {
        return screenWidth;
    }

    /**
     * Rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5, cast to 28. Before init
     * it gives 0.
     */
    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
