/*
 * Implements the image-loading callbacks with empty bodies, so a subclass overrides only the
 * events it needs.
 */
package com.altato;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;

public class SimpleImageLoadingListener implements ImageLoadingListener {
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * Failures are ignored unless a subclass overrides this method.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }
}
