/*
 * Arranges LifePhoto tiles in a row, appending an add tile when adding is enabled and fewer than 5
 * photos are given. setData reuses a growing pool of LifePhotoItemView children, hides those past
 * the list, and gives each shown tile its data, its spacing and forwarding callbacks. Clicks on
 * the add tile reach the listener from setOnAddViewClickLisner, and clicks on other tiles reach
 * the one from setBrowseReturnMet.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvonia.widgetlibrary.R;
import com.altato.SimpleCallback;
import com.altato.ItemClickCallback;
import com.altato.LifePhoto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LifePhotoLayout extends LinearLayout {
    private Context context;
    /**
     * 控制是否添加按钮
     */
    private boolean addButtonEnabled = true;
    /**
     * Tile views created so far; they are kept across setData calls and only hidden, never
     * removed.
     */
    private List<View> photoViews;
    private SimpleCallback addCallback;
    private ItemClickCallback browseCallback;
    /**
     * Holds the caller's own list, not a copy.
     */
    private List<LifePhoto> photoList;

    public LifePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LifePhotoLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * 预览图片回调
     */
    public void setBrowseReturnMet(ItemClickCallback returnMet) {
        this.browseCallback = returnMet;
    }

    public void setData(List<LifePhoto> data) {
        // A null list changes nothing, leaving the tiles from the previous call in place.
        if (data == null) {
            return;
        }

        photoList = data;
        // The add tile is appended to the passed list itself, so the caller's list grows by one.
        // One left there by an earlier call is taken out first, so a list passed again keeps a
        // single add tile, at its end. With 5 or more photos no add tile is added.
        Iterator<LifePhoto> iterator = photoList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().IsAddBtn) {
                iterator.remove();
            }
        }
        // The check runs after earlier add tiles are stripped, so the size counts photos only.
        if (addButtonEnabled && data.size() < 5) {
            photoList.add(new LifePhoto(R.drawable.ic_add, true));
        }

        if (this.photoViews == null) {
            this.photoViews = new ArrayList<View>();
        }

        int hasView = photoViews.size();
        int lack = photoList != null ? (photoList.size() - hasView) : 0;
        if (lack > 0) {
            for (int index = 0; index <= lack; index++) {
                LifePhotoItemView itemView = new LifePhotoItemView(this.context);
                photoViews.add(itemView);
                addView(itemView);
            }
        }
        final int totalNum = photoViews.size();

        // Tiles beyond the end of the list are set GONE, so a shorter list reuses the leading
        // tiles.
        for (int index = 0; index < totalNum; index++) {
            LifePhotoItemView itemView = (LifePhotoItemView) photoViews.get(index);

            if (photoList != null && index <= photoList.size() - 1) {
                itemView.setVisibility(View.VISIBLE);

                // The last tile gets no right padding and every other tile 12 dp, so the space
                // falls only between tiles.
                if (index == photoList.size() - 1) {
                    itemView.setPadding(0);
                } else {
                    itemView.setPadding(12);
                }

                itemView.setData(photoList.get(index));
                // Only the add tile gets an add callback, yet every tile gets the browse
                // forwarder; LifePhotoItemView calls just one of them per click, based on
                // IsAddBtn.
                if (photoList.get(index).IsAddBtn) {
                    itemView.setReturnMet(new SimpleCallback() {

                        @Override
                        public void callback() {
                            // The forwarders read the fields at click time, so listeners set after
                            // setData still take effect.
                            if (addCallback != null) {
                                addCallback.callback();
                            }
                        }

                    });
                }

                itemView.setMReturnMet(new ItemClickCallback() {
                    @Override
                    public void onItemClick(LifePhoto photoData) {
                        if (browseCallback != null) {
                            browseCallback.onItemClick(photoData);
                        }
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect at the next setData; tiles already shown keep or lack their add tile until
     * then.
     */
    public void setIsAdd(boolean addButtonEnabled) {
        this.addButtonEnabled = addButtonEnabled;
    }

    public void setOnAddViewClickLisner(SimpleCallback addClickCallback) {
        this.addCallback = addClickCallback;
    }
}
