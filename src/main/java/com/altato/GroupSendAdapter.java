/*
 * Backs a list view with ChatJobMessage rows. Each row is drawn through a view binding that is
 * stored in the row view's tag and reused. Every change to the rows calls notifyDataSetChanged so
 * the list redraws.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnotro.jkzhaopin.databinding.ItemGroupSendBinding;
import com.altato.user.entity.ChatJobMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices the employer sent to students (GroupSendActivity): title, content and send time. The
 * adapter keeps its own copy of the rows; setItems replaces them, addItem appends one.
 */
public class GroupSendAdapter extends BaseAdapter {
    private Context context;
    private List<ChatJobMessage> items = new ArrayList<>();

    public GroupSendAdapter(Context context, List<ChatJobMessage> data) {
        this.context = context;
        setItems(data);
    }

    public void setItems(List<ChatJobMessage> data) {
        // Clearing and copying means later changes to the caller's list do not reach the adapter;
        // a null list leaves the adapter empty.
        items.clear();
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    public void addItem(ChatJobMessage item) {
        items.add(item);
        // The item is appended at the end, so it shows as the last row.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different message after setItems or
        // reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGroupSendBinding binding;
        // A new row inflates the binding and keeps it in the tag, so a recycled row can skip
        // inflation and fetch the binding by casting its tag.
        if (convertView == null) {
            binding = ItemGroupSendBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemGroupSendBinding) convertView.getTag();
        }
        ChatJobMessage item = items.get(position);
        // Title and Content go to the text views as they are; the send time is formatted by
        // AppUtils.formatDate with the pattern yyyy-MM-dd HH:mm.
        binding.tvTitle.setText(item.Title);
        binding.tvContent.setText(item.Content);
        binding.tvDate.setText(AppUtils.formatDate(item.CreateTime, "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
