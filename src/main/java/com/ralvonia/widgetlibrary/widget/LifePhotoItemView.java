/*
 * A single photo tile that shows either a drawable resource or a remote image and, on click,
 * routes to one of two callbacks depending on whether its LifePhoto is the add tile.
 * LifePhotoLayout creates these tiles and wires both callbacks to its own listeners.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.utillibrary.GlideUtil;
import com.ralvonia.widgetlibrary.R;
import com.altato.SimpleCallback;
import com.altato.ItemClickCallback;
import com.altato.LifePhoto;

public class LifePhotoItemView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private ImageView photoImage;
    private LifePhoto photoData;
    /**
     * 浏览或加图片回调
     */
    private ItemClickCallback itemCallback;
    private SimpleCallback addCallback;

    public LifePhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LifePhotoItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        mInflater.inflate(R.layout.widget_item_life_photo, this);
        photoImage = findViewById(R.id.life_photo);
        photoImage.setOnClickListener(this);
    }

    /**
     * setData must have run before a click, since photoData is read without a null check; an add
     * tile calls addCallback, any other tile passes its data to itemCallback, and a missing
     * callback makes the click do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.life_photo) {
            if (photoData.IsAddBtn) {
                if (addCallback != null) {
                    addCallback.callback();
                }
            } else {
                if (itemCallback != null) {
                    itemCallback.onItemClick(photoData);
                }
            }
        }
    }

    public void setData(LifePhoto data) {
        this.photoData = data;
        // A positive resId selects a local drawable, as for the add tile; otherwise life_photo is
        // loaded through GlideUtil.
        if(data.resId > 0){
            photoImage.setImageResource(data.resId);
        }else {
            GlideUtil.loadImage(context, data.life_photo, photoImage);
        }
    }

    public void setMReturnMet(ItemClickCallback returnMet) {
        this.itemCallback = returnMet;
    }

    /**
     * Takes dp, not pixels, and sets only the right padding, clearing the other three sides.
     */
    public void setPadding(int padding) {
        setPadding(0, 0, CommonUtil.dp2px(context, padding), 0);
    }

    public void setReturnMet(SimpleCallback returnMet) {
        this.addCallback = returnMet;
    }
}
