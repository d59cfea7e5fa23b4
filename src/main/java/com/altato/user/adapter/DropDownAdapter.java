/*
 * Shows PickerItem titles in a drop-down and highlights one selected position. selectedPosition
 * starts at 0, so the first row is highlighted until a setter changes it. Each setter stores its
 * value and calls notifyDataSetChanged; getView reuses rows through DropDownHolder, and bindItem
 * then applies the title and colors.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.PickerItem;

import java.util.List;

public class DropDownAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context context;
    private List<PickerItem> items;
    /**
     * -1 means no selection, and bindItem then sets only the title.
     */
    private int selectedPosition = 0;

    public DropDownAdapter(Context context, List<PickerItem> items) {
        this.context = context;
        this.items = items;
    }

    static class DropDownHolder {
        TextView titleView;
    }

    /**
     * The selected row gets the accent color on a white background, and every other row the dark
     * color with the gray selector. With -1 neither is applied, so a reused row keeps the colors
     * it last had.
     */
    private void bindItem(int position, DropDownHolder holder) {
        PickerItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.titleView.setTextColor(Color.parseColor("#00BCD4"));
                holder.titleView.setBackgroundResource(R.color.text_ralvonia_white);
            } else {
                holder.titleView.setTextColor(Color.parseColor("#223a50"));
                holder.titleView
                        .setBackgroundResource(R.drawable.main_list_bg_gray_down_selector);
            }
        }
    }

    /**
     * Stores both values before a single refresh, so the list redraws once with the new items and
     * the new selection together.
     */
    public void setSelectionAndItems(int position, List<PickerItem> items) {
        selectedPosition = position;
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setItems(List<PickerItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDownHolder holder;
        if (convertView != null) {
            holder = (DropDownHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_default_drop_down, null);
            holder = new DropDownHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.txtTitle);
            convertView.setTag(holder);
        }
        bindItem(position, holder);
        return convertView;
    }
}
