/*
 * Declares callbacks for the start, failure, completion and cancellation of loading an image into
 * a view, with failure reported through the image loader's FailReason.
 */
package com.altato;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);

}
