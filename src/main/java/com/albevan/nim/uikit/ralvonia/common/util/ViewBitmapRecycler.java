/*
 * Frees the pixel memory of bitmaps shown by ImageViews, for one view or a list; views of other
 * kinds, and drawables that are not BitmapDrawable, are left untouched.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * View Bitmap Recycler
 */
public class ViewBitmapRecycler {
    /**
     * recycle bitmap
     */
    public static void recycleBitmap(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The image is cleared before recycle so the view never tries to draw a
                    // recycled bitmap, which throws at draw time.
                    imageView.setImageBitmap(null);
                    bitmap.recycle();
                }
            }
        }
    }

    public static void recycleBitmaps(List<View> views) {
        if (views == null) {
            return;
        }

        for (View view : views) {
            recycleBitmap(view);
        }
    }
}
