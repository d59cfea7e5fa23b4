/*
 * Renders feedback categories as a single-choice list, one row per FeedbackClassify with a checked
 * or unchecked icon. setCheckedPosition moves the check and redraws. While binding the row at
 * checkedPosition, getView records that item's id in selectedId, which getSelectedId returns.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.FeedbackClassify;

import java.util.List;

public class FeedbackOptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Defaults to the first row, so position 0 shows as checked before any call to
     * setCheckedPosition.
     */
    private int checkedPosition = 0;
    /**
     * Stays 0 until getView binds the checked row. It is updated only in getView and never by
     * setCheckedPosition itself.
     */
    private int selectedId = 0;

    public int getSelectedId() {
        return selectedId;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        super.notifyDataSetChanged();
    }

    private List<FeedbackClassify> options;

    public FeedbackOptionAdapter(Context context, List<FeedbackClassify> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_rb, parent, false);
            holder = new FeedbackViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) convertView.getTag();
        }
        FeedbackClassify item = options.get(position);
        // The item goes under its own tag key, so it sits alongside the holder stored as the
        // default tag.
        convertView.setTag(R.id.tag_data, item);
        holder.titleView.setText(item.name);
        if (checkedPosition == position) {
            holder.checkIcon.setImageResource(R.drawable.icon_cb_checked_zp);
            selectedId = item.id;
        } else {
            holder.checkIcon.setImageResource(R.drawable.icon_cb_uncheck_zp);
        }
        return convertView;
    }

    static class FeedbackViewHolder {
        ImageView checkIcon;
        TextView titleView;

        public FeedbackViewHolder(View view) {
            this.checkIcon = view.findViewById(R.id.img_check);
            this.titleView = view.findViewById(R.id.tv_title);
        }
    }
}
