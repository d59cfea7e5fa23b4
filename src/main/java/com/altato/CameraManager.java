package com.altato;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Where the scan frame sits on screen, read by the scan overlay (ViewfinderView) on each draw.
 */
public final class CameraManager {

    private static final CameraManager cameraManager = new CameraManager();

    private Rect framingRect;

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * A square of 5/8 of the screen's shorter side, centred on the screen.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
