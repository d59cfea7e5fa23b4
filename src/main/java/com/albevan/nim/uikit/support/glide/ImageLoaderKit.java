package com.albevan.nim.uikit.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The kit's image cache (Glide's).
 */
public class ImageLoaderKit {
    private final Context context;

    public ImageLoaderKit(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Nothing is loaded ahead; Glide fills its cache as images are shown. */
    public void buildImageCache() {
    }

    public void clear() {
        Glide.get(context).clearMemory();
    }
}
