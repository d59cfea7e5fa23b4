/*
 * Catches any exception thrown while the parent image view draws, so a failing draw is swallowed
 * instead of propagating, and records in drawFailed whether the latest draw threw, which
 * isDrawFailed exposes.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 *  ImageView  自定义draw()，捕获 trying to use a recycled bitmap 异常
 *
 */
@SuppressLint("NewApi")
public class MyImageView extends AppCompatImageView {
    boolean drawFailed = false;

    public boolean isDrawFailed() {
        return drawFailed;
    }

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // Cleared on each successful draw, so the flag reflects only the most recent pass.
            drawFailed = false;
        } catch (Exception e) {
            drawFailed = true;
            System.out.println("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
        }

    }

    /**
     * Alias for setAlpha.
     *
     * @param value the alpha value
     */
    public void setgrayscale(float value) {
        // Below API 12 this does nothing; otherwise value goes straight to setAlpha.
        if (Build.VERSION.SDK_INT > 11)
            super.setAlpha(value);
    }


}
