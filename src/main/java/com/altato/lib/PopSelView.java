/*
 * A three-column grid of PickerItems that acts as an optional single-choice picker. Tapping a cell
 * toggles that item, clears every other item, refreshes the grid, and passes the tapped item to
 * the Callback. setData stores the list and computes lastRowStart, which getView uses to hide the
 * bottom divider on the last row. The right divider is hidden on every third column.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class PopSelView extends LinearLayout implements View.OnClickListener {
    /**
     * Shared with GridAdapter; setData replaces the list rather than copying into it.
     */
    List<PickerItem> items = new ArrayList<PickerItem>();
    GridView gridView = null;
    /**
     * 1-based positions greater than this value are in the bottom row.
     */
    int lastRowStart = 0;
    GridAdapter adapter;
    Context context;

    class ViewHolder {
        RelativeLayout content;
        TextView title;
        View divider;
        View rightDivider;
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are not delivered through getItem; getView puts each PickerItem in the cell's
            // tag, and onClick reads it from there.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_sel_view_item, null);
                holder = new ViewHolder();
                holder.rightDivider = convertView.findViewById(R.id.vRightDivider);
                holder.divider = convertView.findViewById(R.id.vDivider);
                holder.content = (RelativeLayout) convertView.findViewById(R.id.rlContent);
                holder.title = (TextView) convertView.findViewById(R.id.txtTitle);
                convertView.setTag(holder);
                // The click listener is set only when a cell is first inflated. A recycled cell
                // keeps it, and its tag is refreshed on every bind below.
                holder.content.setOnClickListener(PopSelView.this);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PickerItem item = items.get(position);
            holder.title.setText(item.getTitle());
            holder.content.setTag(item);
            if (item.isSel()) {
                holder.content.setBackgroundColor(selectedBgColor);
                holder.title.setTextColor(selectedTextColor);
            } else {
                holder.content.setBackgroundResource(R.drawable.main_list_bg_gray_down_selector);
                holder.title.setTextColor(normalTextColor);
            }
            // A 1-based column count makes every multiple of 3 the rightmost cell. For example,
            // position 5 gives col 6, so its right divider is hidden.
            int col = position + 1;
            if (col % 3 == 0) {
                holder.rightDivider.setVisibility(View.GONE);
            } else {
                holder.rightDivider.setVisibility(View.VISIBLE);
            }

            // With 8 items, lastRowStart is 6, so cols 7 and 8 lose their bottom divider.
            if (col > lastRowStart) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    Callback listener;
    private int selectedBgColor = Color.parseColor("#fdfdfe");
    private int normalTextColor = Color.parseColor("#223a50");
    private int selectedTextColor = Color.parseColor("#00BCD4");

    public PopSelView(Context context) {
        super(context);
        init(context);
    }

    public PopSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    private void init(Context context) {
        if (isInEditMode())
            return;

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.pop_sel_view, this);
        gridView = this.findViewById(R.id.gv_content);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * Clears every item except the given one, then sets the adapter again so the grid rebuilds all
     * cells with the new selection colours.
     */
    public void updateSelection(PickerItem item) {
        if (items == null)
            return;
        for (PickerItem i : items) {
            if (item != i)
                i.setSel(false);
        }
        if (adapter == null)
            adapter = new GridAdapter();
        gridView.setAdapter(adapter);// 刷新
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlContent) {
            PickerItem item = (PickerItem) v.getTag();
            // Toggling lets a second tap on the selected cell deselect it, leaving nothing
            // selected. The callback still receives the item with its new isSel state.
            item.setSel(!item.isSel());
            updateSelection(item);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.callback(item);
            }
        }
    }

    public void setData(List<PickerItem> items) {
        // Finds where the last row starts. 9 items give (3 - 1) * 3 = 6, and 7 or 8 items give 2 *
        // 3 = 6. The list must not be null because its size is read first.
        if (items.size() % 3 == 0) {
            lastRowStart = ((items.size() / 3) - 1) * 3;
        } else {
            lastRowStart = (items.size() / 3) * 3;
        }
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    public void setMyListener(Callback _listener) {
        this.listener = _listener;
    }
}
