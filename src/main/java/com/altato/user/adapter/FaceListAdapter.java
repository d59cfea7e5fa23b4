/*
 * Supplies face icons from a list of SelectableItem and uses each item's getCount value as a
 * drawable resource id. The row count is read from the list once in the constructor, so the list
 * must be non-null there, and getCount keeps returning that size afterwards.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.SelectableItem;

import java.util.List;

public class FaceListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SelectableItem> faces;

    class FaceViewHolder {
        public ImageView icon;
    }

    /**
     * Cached size of faces, set only in the constructor.
     */
    private int count = 0;

    public FaceListAdapter(Context context, List<SelectableItem> faces) {
        inflater = LayoutInflater.from(context);
        this.faces = faces;
        count=faces.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectableItem item= faces.get(i);
        FaceViewHolder holder;
        if (view == null) {
            holder = new FaceViewHolder();
            view = inflater.inflate(R.layout.item_face, null);
            holder.icon = view.findViewById(R.id.item_iv_face);
            view.setTag(holder);
        } else {
            holder = (FaceViewHolder) view.getTag();
        }
        // getCount() holds the drawable id. Selected items always show it. Unselected items only when
        // getLabel() is non-empty (padding items have none).
        if (item.isSelected()) {
            holder.icon.setImageResource(item.getCount());
        } else {
            // An empty label clears the image so a recycled view shows nothing. Only labelled
            // unselected items have the item stored as the icon's tag.
            if (TextUtils.isEmpty(item.getLabel())) {
                holder.icon.setImageDrawable(null);
            } else {
                holder.icon.setTag(item);
                holder.icon.setImageResource(item.getCount());
            }
        }
        return view;
    }


}
