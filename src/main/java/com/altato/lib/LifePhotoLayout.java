/*
 * Shows a row of photo cells, one LifePhotoItemLayout per entry, with an add-button entry appended
 * when there are fewer than five photos and isAdd is set. setData stores the given list, grows a
 * reusable pool of item views, binds each view to the entry at the same index and hides the rest.
 * Click, browse and delete events from each cell are forwarded to listeners held in fields.
 * getPhotosWithoutAdd returns a copy without the add entry, while removeAddItems strips it from
 * the list in place.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.BrowseReturnListener;
import com.altato.LifePhoto;
import com.altato.SimpleCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LifePhotoLayout extends LinearLayout {
    /**
     * The caller's list itself, not a copy: setData appends the add entry to it and removeAddItems
     * deletes from it.
     */
    private List<LifePhoto> photos;
    private Context context;
    private BrowseReturnListener browseListener;
    private SimpleCallback addClickListener;
    private PhotoDeleteListener deleteListener;
    /**
     * Item views kept across setData calls and matched to entries by index; the pool can grow but
     * is never shrunk, and surplus views are hidden.
     */
    private List<View> itemLayouts;
    /**
     * Read only inside setData, so setIsAdd must be called before setData to change whether an add
     * entry is appended.
     */
    private boolean isAdd = true;

    public interface PhotoDeleteListener {
        void onDelete(LifePhoto photo);
    }

    public LifePhotoLayout(Context context) {
        super(context);
        init(context);
    }

    public LifePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * Builds a new list of every entry not flagged IsAddBtn; unlike removeAddItems, the held list
     * is left unchanged.
     */
    public List<LifePhoto> getPhotosWithoutAdd() {
        List<LifePhoto> PhotoList = new ArrayList<>();
        for (LifePhoto p : this.photos) {
            if (p.IsAddBtn != true) {
                PhotoList.add(p);
            }
        }
        return PhotoList;
    }

    public List<LifePhoto> removeAddItems() {
        // Removing through the iterator rather than the list avoids a
        // ConcurrentModificationException while looping; the same list object is returned.
        Iterator<LifePhoto> iterator = this.photos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().IsAddBtn) {
                iterator.remove();
            }
        }
        return this.photos;
    }

    public void setBrowseReturnMet(BrowseReturnListener lis) {
        this.browseListener = lis;
    }

    public void setData(List<LifePhoto> photos) {
        // A null list is ignored and leaves the current views and data as they were.
        if (photos == null) {
            return;
        }
        this.photos = photos;
        // Example: with 3 photos the list becomes 4 entries, the last being the add button; with 5
        // or more, nothing is appended.
        if (isAdd && this.photos.size() < 5) {
            this.photos.add(new LifePhoto(R.drawable.add_btm, true));
        }
        if (this.itemLayouts == null) {
            this.itemLayouts = new ArrayList<>();
        }
        int layoutCount = this.itemLayouts.size();
        int addCount = this.photos != null ? this.photos.size() - layoutCount : 0;
        // New item views are created only when entries outnumber existing views; with fewer
        // entries, the loop below hides the surplus with GONE.
        if (addCount > 0) {
            // 还需要添加
            for (int buf = 0; buf <= addCount; ++buf) {
                LifePhotoItemLayout item = new LifePhotoItemLayout(context);
                this.itemLayouts.add(item);
                addView(item);
            }
        }
        layoutCount = itemLayouts.size();
        for (int i = 0; i < layoutCount; ++i) {
            LifePhotoItemLayout layout = (LifePhotoItemLayout) this.itemLayouts.get(i);
            if (this.photos == null || i > this.photos.size() - 1) {
                layout.setVisibility(GONE);
            } else {
                layout.setVisibility(VISIBLE);
                // The last entry, which is the add button whenever one was appended, gets padding
                // 0 and every earlier one gets 2.
                if (i == this.photos.size() - 1) {
                    layout.setPadding(0);
                } else {
                    layout.setPadding(2);
                }
                layout.setData(this.photos.get(i));
                // Only the add-button cell is given the add-click callback.
                if (this.photos.get(i).IsAddBtn) {
                    // Each forwarding callback reads its listener field when the event fires, so
                    // listeners set after setData still take effect.
                    layout.setReturnMet(new SimpleCallback() {
                        @Override
                        public void callback() {
                            if (addClickListener != null) {
                                addClickListener.callback();
                            }
                        }
                    });
                }
                layout.setMReturnMet(new BrowseReturnListener() {
                    @Override
                    public void onBrowse(LifePhoto p) {
                        if (browseListener != null) {
                            browseListener.onBrowse(p);
                        }
                    }
                });
                layout.setDelListener(new LifePhotoItemLayout.OnDelListener() {
                    @Override
                    public void onDelete(LifePhoto p) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(p);
                        }
                    }
                });
            }
        }
    }

    public void setDeleteListener(PhotoDeleteListener lis) {
        this.deleteListener = lis;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void setOnAddViewClickLisner(SimpleCallback lis) {
        this.addClickListener = lis;
    }
}
