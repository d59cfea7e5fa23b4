/*
 * Contract for an image-loading backend. init takes a Context for setup, and each load method
 * takes a Context, a source URL and a target ImageView, for plain, GIF, circular or resized
 * images.
 */
package com.altato;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader2 {
    void init(Context context);
    void loadImage(Context context, String url, ImageView imageView);

    void clearCache(Context context);

    void loadGif(Context context, String url, ImageView gifImage);

    void loadCircle(Context context, String url, ImageView imgPic);
    void loadResized(Context context, ImageView imageView, String url, int width, int height);
}
