/*
 * Shows group names in a ListView, recycling rows through a holder that keeps the name view and
 * the bound GroupInfo. The constructor keeps its own shallow copy of the starting list, while
 * later lists passed to setGroups are kept by reference.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupAdapter extends BaseAdapter implements View.OnClickListener {
    List<GroupInfo> groups;
    Context context;

    public class GroupHolder {
        public GroupInfo group;
        public TextView nameView;
        public View lineView;
    }

    /**
     * Any non-null list must be an ArrayList: it is cast to ArrayList and cloned, so later changes
     * to the caller's list do not affect the adapter's own list.
     */
    public ShareGroupAdapter(Context context, List<GroupInfo> items) {
        this.groups = items;
        this.context = context;
        if (items == null) this.groups = items;
        else groups = (List<GroupInfo>) ((ArrayList) items).clone();
    }

    /**
     * Unlike the constructor, this stores the caller's list itself, so later edits to that list
     * change what the rows show.
     */
    public void setGroups(List<GroupInfo> groups) {
        this.groups = groups;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (groups == null) return 0;
        return groups.size();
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
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_group, null);
            holder = new GroupHolder();

            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The bound group is stored both in the holder and under tag_1 on the row view.
        convertView.setTag(R.id.tag_1, holder.group = groups.get(position));
        holder.nameView.setText(holder.group.groupName);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }
}
