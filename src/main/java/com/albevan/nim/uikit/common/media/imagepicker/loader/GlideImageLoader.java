/*
 * Loads a local file into an ImageView through Glide, scaled to the given size, and reports
 * success or failure to a listener.
 */
package com.albevan.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Shows a local picture with Glide, telling the listener when it is shown or failed.
 */
public class GlideImageLoader {

    public interface LoadListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height, final LoadListener listener) {
        // The request follows the activity's lifecycle, and override asks Glide for an image of
        // width by height pixels. listener must be non-null, since both callbacks call it.
        Glide.with(activity).load(new File(path)).override(width, height).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onLoadFailed();
                // Returning false lets Glide go on with its own handling, so the error drawable or
                // the picture still reaches the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onLoadSuccess();
                return false;
            }
        }).into(imageView);
    }
}
