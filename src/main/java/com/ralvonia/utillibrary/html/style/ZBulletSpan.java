/*
 * Draws a filled bullet in a 25-pixel leading margin (indent 15 plus 10), optionally in its own
 * color, and restores the paint's style and color afterwards.
 */
package com.ralvonia.utillibrary.html.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

public class ZBulletSpan extends BulletSpan {
    private static Path sBulletPath;

    private final int bulletColor;
    private final int indent;
    private final boolean useCustomColor;

    public ZBulletSpan() {
        this.indent = 15;
        this.useCustomColor = false;
        this.bulletColor = 0;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return this.indent + 10;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout l) {
        // Only the span's first line gets a bullet; wrapped lines keep the margin but stay blank.
        if(((Spanned)text).getSpanStart(this) == start) {
            Paint.Style oldStyle = p.getStyle();
            int oldColor = 0;
            if(this.useCustomColor) {
                oldColor = p.getColor();
                p.setColor(this.bulletColor);
            }

            p.setStyle(Paint.Style.FILL);
            if(c.isHardwareAccelerated()) {
                // The radius-6 circle path is built once at the origin, shared by all instances,
                // and moved into place by translating the canvas.
                if(sBulletPath == null) {
                    sBulletPath = new Path();
                    sBulletPath.addCircle(0.0F, 0.0F, 6.0F, Path.Direction.CW);
                }

                c.save();
                // With dir 1, x 0, top 10 and bottom 40 the centre is (5, 25); with dir -1 it sits
                // 5 pixels left of x.
                c.translate((float)(x + dir * 5), (float)(top + bottom) / 2.0F);
                c.drawPath(sBulletPath, p);
                c.restore();
            } else {
                c.drawCircle((float)(x + dir * 5), (float)(top + bottom) / 2.0F, 5.0F, p);
            }

            if(this.useCustomColor) {
                p.setColor(oldColor);
            }

            p.setStyle(oldStyle);
        }

    }
}
