/*
 * Glide bitmap transformation that cuts the largest centred region of the source with the output's
 * aspect ratio, without scaling, and draws it with rounded corners, any corner flagged through
 * setCorners being drawn square. transform computes the crop box, scales the radius to it, draws
 * into a pooled or new ARGB_8888 bitmap through a clamped shader and returns it wrapped for the
 * pool. updateDiskCacheKey folds the radius and flags into the cache key.
 */
package com.altato;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap>
{
    private BitmapPool bitmapPool;
    private float radius;
    //圆角
    private boolean leftTop;
    private boolean leftBottom;
    private boolean rightTop;
    private boolean rightBottom;

    public RoundedCornersTransformation(Context context, float radius)
    {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Parameter order is left-top, right-top, left-bottom, right-bottom, and a true flag leaves
     * that corner square; set the flags before use, since they are part of the disk cache key.
     */
    public void setCorners(boolean lefttop, boolean righttop, boolean leftbottom, boolean rightbottom)
    {
        this.leftTop = lefttop;
        this.leftBottom = leftbottom;
        this.rightTop = righttop;
        this.rightBottom = rightbottom;
    }

    /**
     * Writes the radius and corner settings, so they form part of the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(CHARSET));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight)
    {
        Bitmap source = resource.get();

        int targetWidth;
        int targetHeight;
        // Wider output, e.g. 200x100 with a 400x300 source: ratio 0.5 gives a 400x200 crop; with a
        // 400x150 source the height 200 exceeds 150, so the crop becomes 150 high and 150 * 2 =
        // 300 wide.
        if (outWidth > outHeight) {
            float ratio = (float) outHeight / (float) outWidth;
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * ratio);
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float ratio = (float) outWidth / (float) outHeight;
            targetWidth = (int) (source.getHeight() * ratio);
            targetHeight = source.getHeight();
            if (targetWidth > source.getWidth()) {
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square output takes the shorter source side for both sides.
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // The radius is given relative to the output size and scaled by crop height over output
        // height, so for the 400x200 crop of a 100-high output a radius of 10 becomes 20, keeping
        // the corner in proportion.
        float radius = this.radius * ((float)targetHeight / (float)outHeight);

        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Offsets centre the crop: for the 400x300 source and 400x200 crop, top is 50, so the
        // shader is shifted up 50 pixels and source rows 50 to 249 are drawn.
        int left = (source.getWidth() - targetWidth) / 2;
        int top = (source.getHeight() - targetHeight) / 2;

        if (left != 0 || top != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        //通过矩形画圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);
        //左上
        if (leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        //右上
        if (rightTop) canvas.drawRect(canvas.getWidth()-radius, 0, canvas.getWidth(), radius, paint);
        //左下
        if (leftBottom) canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        //右下
        if (rightBottom) canvas.drawRect(canvas.getWidth()-radius, canvas.getHeight()-radius, canvas.getWidth(), canvas.getHeight(), paint);
        // Wrapping with the pool lets Glide put the result bitmap back into the pool when the
        // resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

}
