// Stand-in for XPopup (com.lxj.xpopup): helpers. renderScriptBlur blurs a bitmap with a plain box blur
// (no RenderScript here).
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;

public class XPopupUtils {

    /**
     * XPopup blurs with RenderScript; this stub box-blurs rows then columns, ignores the context,
     * and truncates the radius to an integer of at least 1 (0.5 acts as 1).
     */
    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean recycleOriginal) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (recycleOriginal) {
            source.recycle();
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int r = Math.max(1, (int) radius);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, w, h, r, 1, w);
        blurPass(pixels, h, w, r, w, 1);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with its neighbours within r along one axis (step), line by line (lineStep). */
    private static void blurPass(int[] pixels, int len, int lines, int r, int step, int lineStep) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                line[i] = pixels[base + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
