/*
 * Draws one horizontal dashed line in light gray, 8px dashes with 6px gaps, through the middle of
 * the view.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal dashed divider, drawn across the view's width at half its height.
 */
public class DashedLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // The stroke is as thick as the view is tall, at least 1px; e.g. a 2px tall view gets a
        // 2px stroke centred at y=1, filling its whole height.
        paint.setStrokeWidth(Math.max(1, getHeight()));
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
