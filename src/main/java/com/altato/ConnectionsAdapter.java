/*
 * Binds a list of ResumeDetail records to rows of a list view. Each row shows one person's photo,
 * name, work time, reward and, optionally, completed days. The adapter keeps its own copy of the
 * list, replaced through setItems. getView reuses inflated rows through a ViewHolder stored as the
 * view tag.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.ListItemlayout4;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Caches a row's views and its current record, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder {
        public ResumeDetail item;
        LinearLayout contentLayout;
        ListItemlayout4 listItem;
    }

    private Context context;
    List<ResumeDetail> items;

    boolean showCompleteDays;

    /**
     * A null list is kept as null, and getCount then reports 0 rows. Otherwise the adapter holds a
     * shallow ArrayList copy, so later changes to the caller's list do not reach it.
     */
    public ConnectionsAdapter(Context context, List<ResumeDetail> items) {
        this.context = context;
        if (items == null)
            this.items = items;
        else
            this.items = (List<ResumeDetail>) ((ArrayList<ResumeDetail>) items).clone();
    }

    public void setItems(List<ResumeDetail> items) {
        if (items == null)
            this.items = items;
        else
            this.items = (List<ResumeDetail>) ((ArrayList<ResumeDetail>) items).clone();
        // Tells the attached list view to re-query the count and rebind the visible rows.
        notifyDataSetChanged();
    }

    /**
     * Does not trigger a refresh itself; the flag applies from the next getView call.
     */
    public void setShowCompleteDays(boolean b) {
        showCompleteDays = b;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int childPosition) {
        return null;
    }

    @Override
    public long getItemId(int childPosition) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return childPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and wires a row only when the list has no recycled view to offer; a reused row
        // keeps its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.connections_item, null);
            holder.contentLayout = convertView.findViewById(R.id.ll_content);

            holder.listItem = convertView.findViewById(R.id.listItemlayout4);
            holder.contentLayout.setOnClickListener(this);

            holder.contentLayout.setTag(holder);
            holder.listItem.setTag(holder);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.item = items.get(position);
        // With the flag on and a count of 3, this gives "3天"; with the flag off or a count of 0 or
        // less, it gives an empty string.
        String completeDaysText = showCompleteDays && holder.item.social_activist_complete_day_count > 0 ? (holder.item.social_activist_complete_day_count + "天") : "";
        holder.listItem.setData(holder.item.user_profile_url, holder.item.true_name, holder.item.my_stu_work_time_str, holder.item.social_activist_reward, completeDaysText, showCompleteDays);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
