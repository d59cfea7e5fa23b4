/*
 * A Glide BitmapTransformation that paints the source through a shader into a same-sized pooled
 * bitmap, clipped to a rounded rectangle whose four radii come from the corner flags. Set the
 * corners before the transform is used, because the flags also go into the disk cache key.
 */
package com.altato;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation rounding the chosen corners of an image (top-left, top-right, bottom-left,
 * bottom-right) by a radius in pixels.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // A corner that is switched off gets radius 0 and stays square.
        float tl = topLeft ? radius : 0, tr = topRight ? radius : 0, bl = bottomLeft ? radius : 0, br = bottomRight ? radius : 0;
        Path path = new Path();
        // addRoundRect takes x and y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so br comes before bl. Radius 10 with only the top corners gives
        // {10,10,10,10,0,0,0,0}.
        path.addRoundRect(new RectF(0, 0, w, h), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every setting that changes the output is part of the key, so images with other radii or
        // corners are cached separately.
        messageDigest.update(("RoundCornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(StandardCharsets.UTF_8));
    }
}
