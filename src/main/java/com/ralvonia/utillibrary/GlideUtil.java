/*
 * Loads images into an ImageView through Glide, using one set of request options: memory cache on,
 * disk cache off, and the same default drawable as placeholder, error and fallback image.
 * loadImage and loadImageNoCache accept a String, Bitmap or Drawable source and do nothing for
 * other types, including null. loadCircleImage takes only a URL string and crops the result to a
 * circle.
 */
package com.ralvonia.utillibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil extends AppGlideModule {
    @DrawableRes
    private static int getErrorImageRes() {
        return R.drawable.img_default;
    }

    @DrawableRes
    private static int getPlaceholderImageRes() {
        return R.drawable.img_default;
    }

    private static boolean isSkipMemoryCache() {
        return false;
    }

    /**
     * Builds a new RequestOptions on each call. onlyRetrieveFromCache(false) lets loads reach the
     * source, and DiskCacheStrategy.NONE keeps results out of the disk cache, so a load that
     * misses the memory cache fetches again.
     */
    public static RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        return options.skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * A null imageUrl reaches Glide as a null model, which shows the fallback drawable instead of
     * failing.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).apply(getRequestOptions())
                .error(getErrorImageRes())
                .placeholder(getPlaceholderImageRes())
                .fallback(getErrorImageRes())
                .circleCrop().into(imageView);
    }

    public static void loadImage(Context context, Object imageSource, ImageView imageView) {
        // String, Bitmap and Drawable are unrelated types, so at most one of these identical
        // branches runs.
        if (imageSource instanceof String) {
            Glide.with(context).load(imageSource).apply(getRequestOptions())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
        if (imageSource instanceof Bitmap) {
            Glide.with(context).load(imageSource).apply(getRequestOptions())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
        if (imageSource instanceof Drawable) {
            Glide.with(context).load(imageSource).apply(getRequestOptions())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
    }

    /**
     * Takes the Context from the view; the extra skipMemoryCache call repeats the
     * isSkipMemoryCache value, so caching ends up the same as in getRequestOptions.
     */
    public static void loadImageNoCache(Object imageSource, ImageView imageView) {
        if (imageSource instanceof String) {
            Glide.with(imageView.getContext()).load(imageSource).apply(getRequestOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
        if (imageSource instanceof Bitmap) {
            Glide.with(imageView.getContext()).load(imageSource).apply(getRequestOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
        if (imageSource instanceof Drawable) {
            Glide.with(imageView.getContext()).load(imageSource).apply(getRequestOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImageRes())
                    .fallback(getErrorImageRes())
                    .placeholder(getPlaceholderImageRes()).into(imageView);
        }
    }
}
