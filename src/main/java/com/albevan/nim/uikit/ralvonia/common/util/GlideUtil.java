/*
 * Loads any image source Glide accepts into an ImageView, with the request's lifecycle tied to the
 * given context.
 */
package com.albevan.nim.uikit.ralvonia.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading of the IM screens.
 */
public class GlideUtil {
    public static void loadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
