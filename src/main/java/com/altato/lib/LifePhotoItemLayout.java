/*
 * One tile in a life-photo list that shows either a local drawable or a rounded remote image, with
 * a delete button. onClick routes by view id: the delete button passes the bound LifePhoto to
 * OnDelListener. The photo either fires the add callback, for the add-button entry, or asks the
 * browse listener to open it. setData must come before any click, since onClick reads the bound
 * photo.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.XCRoundRectImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.BrowseReturnListener;
import com.altato.LifePhoto;
import com.altato.SimpleCallback;

public class LifePhotoItemLayout extends FrameLayout implements android.view.View.OnClickListener {
    private Context context;
    private ImageView delButton;
    private XCRoundRectImageView photoView;

    public LifePhotoItemLayout(Context context) {
        super(context);
        init(context);
    }

    public LifePhotoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.life_photo_item, this);
        photoView = findViewById(R.id.life_photo);
        photoView.setOnClickListener(this);
        delButton = findViewById(R.id.img_del);
        delButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_del) {//删除操作
            // Each listener is optional; when one is unset, that click does nothing.
            if (delListener != null)
                delListener.onDelete(photo);
        } else if (id == R.id.life_photo) {
            // IsAddBtn marks the add-photo entry, whose click goes to addPhotoCallback instead of
            // browsing.
            if (photo.IsAddBtn) {//+操作
                if (addPhotoCallback != null) addPhotoCallback.callback();
            } else {//浏览大图
                if (photoClickListener != null) photoClickListener.onBrowse(photo);
            }
        }
    }

    private LifePhoto photo;

    public void setData(LifePhoto item) {
        photo = item;
        // A positive resId means a bundled drawable. Otherwise life_photo is loaded as a rounded
        // image with a 5.0 corner radius.
        if (item.resId > 0) {
            photoView.setImageResource(item.resId);
            delButton.setVisibility(View.GONE);
        } else {
            ImageLoader.displayRounded(photoView, photo.life_photo, context, 5.0F);
            delButton.setVisibility(View.GONE);
        }
    }

    private BrowseReturnListener photoClickListener;

    public void setMReturnMet(BrowseReturnListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * Takes one dp value and applies it to the right edge only, setting left, top and bottom to 0.
     * Example: setPadding(8) gives a right padding of dpToPx(context, 8) pixels.
     */
    public void setPadding(int padding) {
        setPadding(0, 0, AppUtils.dpToPx(context, padding), 0);
    }

    private SimpleCallback addPhotoCallback;

    /** 设置添加事件接口 */
    public void setReturnMet(SimpleCallback returnMet) {
        this.addPhotoCallback = returnMet;
    }

    private OnDelListener delListener;

    public void setDelListener(OnDelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * Receives the LifePhoto bound to the tile whose delete button was tapped.
     */
    public interface OnDelListener {
        public void onDelete(LifePhoto item);
    }

}
