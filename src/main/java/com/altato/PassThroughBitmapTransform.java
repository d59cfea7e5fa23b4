/*
 * Bitmap processor that returns the source bitmap unchanged, ignoring the view and the load
 * source.
 */
package com.altato;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class PassThroughBitmapTransform implements BitmapProcessor {


    @Override
    public Bitmap process(Bitmap source, ImageView imageView, LoadSource loadSource) {
        return source;
    }

}
