/*
 * Generic adapter that shows each item's toString in a single TextView row. getItem returns the
 * real element, so callers can read the chosen item by position.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

import java.util.List;

public class ListAdapter2<T> extends BaseAdapter {

    private Context context;
    private List<T> items;

    public ListAdapter2(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null, because size() is called on it directly.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogItemHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false applies the layout's root params
            // without adding the row to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_dialog, parent, false);
            holder = new DialogItemHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else
            holder = (DialogItemHolder) convertView.getTag();
        Object object = items.get(position);
        holder.nameView.setText(object.toString());
        return convertView;
    }

    static class DialogItemHolder {
        TextView nameView;
    }
}
