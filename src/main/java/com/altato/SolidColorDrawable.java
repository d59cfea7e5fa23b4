package com.altato;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints its shapes with one anti-aliased paint; subclasses draw with it.
 */
public abstract class SolidColorDrawable extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
