/*
 * Builds each page of a swipeable preview of local images. A page inflates a zoomable photo view
 * with a loading indicator, asks the picker's image loader to draw the image at the item's path,
 * and forwards photo taps to the listener held by the parent adapter.
 */
package com.albevan.nim.uikit.common.media.imagepicker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.common.media.imagepicker.ImagePicker;
import com.albevan.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.albevan.nim.uikit.common.media.model.GLImage;

import java.util.ArrayList;

public class LocalImagePageAdapter extends ImagePageAdapter {

    public LocalImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        super(activity,images);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.nim_adapter_preview_item, container, false);
        PhotoView photoView = itemView.findViewById(R.id.pv_preview);
        final View loadingView = itemView.findViewById(R.id.pb_loading);

        // position indexes the inherited images list.
        GLImage item = images.get(position);

        // The image is bounded by the screen size. Only success hides the spinner, so after a
        // failed load it stays visible.
        ImagePicker.getInstance().getImageLoader().displayImage(mActivity,item.getPath(), photoView,getScreenWidth(),getScreenHeight(),
                new GlideImageLoader.LoadListener(){
            @Override
            public void onLoadSuccess() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {

            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // The listener may be unset; in that case taps are dropped.
                if (listener != null){
                    listener.onPhotoTap(view, x, y);
                }
            }
        });
        // The inflated view is attached to the container and returned as this page's key object.
        container.addView(itemView);
        return itemView;
    }

}
