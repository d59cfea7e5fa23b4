/*
 * Shows a horizontally scrolling strip of local photos where the user can tick up to six. The
 * constructor registers an item-click listener on the given HorizontalListView. That listener
 * flips the tapped photo's checked flag, updates the running selectedCount and reports the new
 * count through the callback. getView then draws the tick and blue overlay from each photo's flag.
 * setPhotos and clearSelection both reset the count to zero.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.ixnotro.jkzhaopin.R;
import com.altato.enterprise.dialog.NoticeDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.altato.user.entity.ChoiceItem;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.altato.Callback;

import java.util.ArrayList;

public class AlbumBrowseAdapter extends BaseAdapter {
    private ArrayList<ChoiceItem> photos;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private HorizontalListView listView;
    private Callback selectionCallback;

    /**
     * 已选中的照片数量
     */
    private int selectedCount = 0;

    /**
     * The click listener is installed before context is assigned, but it only reads context when a
     * tap arrives, after the constructor has finished.
     */
    public AlbumBrowseAdapter(HorizontalListView listView, Context context, ArrayList<ChoiceItem> photos,
                              ImageLoader imageLoader, Callback selectionCallback) {
        this.selectionCallback = selectionCallback;
        this.listView = listView;

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the AlbumItemHolder stored by getView, whose photo field was last
                // bound to this row, so the tap toggles the item actually shown instead of looking
                // it up by position.
                AlbumItemHolder h = (AlbumItemHolder) view.getTag();
                // 最多只能选择6张
                if (!h.photo.checked && selectedCount > 5) {
                    new NoticeDialog(AlbumBrowseAdapter.this.context, "确定", "最多只能选择6张图片");
                    return;
                }
                // The list is a shallow copy, so this flag is set on the same ChoiceItem objects
                // the caller passed in.
                h.photo.checked = !h.photo.checked;
                // Redrawing the rows makes the tick and overlay follow the flipped flag.
                AlbumBrowseAdapter.this.notifyDataSetChanged();

                // Example: with two photos already ticked, tapping a third raises the count to 3
                // and the callback receives 3.
                if (h.photo.checked)
                    selectedCount++;
                else
                    selectedCount--;

                if (AlbumBrowseAdapter.this.selectionCallback != null)
                    AlbumBrowseAdapter.this.selectionCallback.callback(selectedCount);
            }
        });

        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list is kept as null, and getCount then reports 0, so no rows are drawn.
        if (photos == null)
            this.photos = null;
        else
            this.photos = (ArrayList<ChoiceItem>) photos.clone();
        this.imageLoader = imageLoader;
        // All three placeholder states use the same drawable, and RGB_565 with in-sample scaling
        // reduces the memory each thumbnail bitmap takes.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_photo_no_data)
                .showImageForEmptyUri(R.drawable.user_photo_no_data)
                .showImageOnFail(R.drawable.user_photo_no_data)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    /**
     * Unticks every photo in the adapter's own list and zeroes the count; the count is zeroed even
     * when the list is null, and the selection callback is not called.
     */
    public void clearSelection() {
        selectedCount = 0;
        if (photos == null) {
            return;
        }
        for (ChoiceItem p : photos)
            p.checked = false;
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the shown photos with a shallow copy of the given list and resets the count to zero
     * without reading the new items' checked flags.
     */
    public void setPhotos(ArrayList<ChoiceItem> photos) {
        selectedCount = 0;
        if (photos == null)
            this.photos = null;
        else
            this.photos = (ArrayList<ChoiceItem>) photos.clone();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (photos == null)
            return 0;
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemHolder holder;
        // Rows are inflated once and then reused, and the holder kept in the view's tag caches the
        // child lookups so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.albums_browse_item, null);
            holder = new AlbumItemHolder();
            holder.imageView = convertView.findViewById(R.id.image_item);
            holder.checkView = convertView.findViewById(R.id.img_check);
            holder.blueBackground = convertView.findViewById(R.id.v_blue_bg);
            convertView.setTag(holder);
        } else {
            holder = (AlbumItemHolder) convertView.getTag();
        }

        // photos is non-null here because getCount returns 0 otherwise. The holder is rebound on
        // every call so that a recycled row points at its new item, which the click listener
        // relies on.
        holder.photo = photos.get(position);
        if (holder.photo.checked) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.blueBackground.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.blueBackground.setVisibility(View.GONE);
        }

        holder.imageView.setTag(holder);
        // The photo's text field is used as a local file path, and the file scheme prefix makes
        // the loader read it from storage, with the caching set up in the constructor.
        imageLoader.displayImage("file://" + holder.photo.text, holder.imageView, displayOptions);
        return convertView;
    }

    public class AlbumItemHolder {
        ImageView imageView;
        ImageView checkView;
        ChoiceItem photo;
        View blueBackground;
    }

}
