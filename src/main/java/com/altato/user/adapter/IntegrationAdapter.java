/*
 * Feeds TaskItem entries to a list in which each row is an IntegrationView that draws the task
 * itself from setData. Rows are inflated against the parent without attaching, and their
 * IntegrationView is cached in a holder. The current item is also stored on the row under
 * tag_data. setItems replaces the list and triggers a redraw, and a null list gives zero rows.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.TaskItem;
import com.altato.widget.IntegrationView;

import java.util.List;

public class IntegrationAdapter extends BaseAdapter {
    private Context context;
    private List<TaskItem> items;

    public IntegrationAdapter(Context context, List<TaskItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<TaskItem> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegrationViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integration_list, parent, false);
            holder = new IntegrationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IntegrationViewHolder) convertView.getTag();
        }
        TaskItem item = items.get(position);
        // Uses a separate key so the item does not overwrite the holder kept as the default tag.
        convertView.setTag(R.id.tag_data, item);
        // All per-row drawing is delegated to IntegrationView, so the adapter sets nothing else on
        // the row.
        holder.taskView.setData(item);
        return convertView;
    }

    static class IntegrationViewHolder {
        IntegrationView taskView;

        public IntegrationViewHolder(View view) {
            this.taskView = view.findViewById(R.id.layout_task);
        }
    }
}
