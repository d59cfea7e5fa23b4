/*
 * Callback that transforms a loaded bitmap for its ImageView and load source.
 */
package com.altato;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapProcessor
{

    public abstract Bitmap process(Bitmap bmp, ImageView iv, LoadSource loadFrom);

}
