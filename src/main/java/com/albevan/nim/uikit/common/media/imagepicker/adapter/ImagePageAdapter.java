/*
 * Base for a ViewPager of full-screen pictures over a list of GLImage, with instantiateItem left
 * to subclasses. It holds the activity for screen sizes, the list that sets the page count, and an
 * optional tap listener.
 */
package com.albevan.nim.uikit.common.media.imagepicker.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.albevan.nim.uikit.common.media.model.GLImage;

import java.util.ArrayList;

/**
 * Pages of pictures shown full screen; a tap on one is told to the listener.
 */
public abstract class ImagePageAdapter extends PagerAdapter {

    public interface PhotoViewClickListener {
        void onPhotoTap(View view, float x, float y);
    }

    protected final Activity mActivity;
    /**
     * The caller's list itself, not a copy, so changes to it change getCount.
     */
    protected ArrayList<GLImage> images;
    /**
     * Null until setPhotoViewClickListener is called.
     */
    protected PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        this.mActivity = activity;
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    protected int getScreenWidth() {
        return mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own view, so instantiateItem must return the view it adds.
        // destroyItem relies on the same contract when it casts the key to View.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
