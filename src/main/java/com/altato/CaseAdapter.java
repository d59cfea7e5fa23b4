/*
 * Feeds a list view with one row per ServiceTeamApply, showing its service_classify_name and
 * experience_count; setItems swaps the list and calls notifyDataSetChanged so the rows redraw.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

import java.util.List;

public class CaseAdapter extends BaseAdapter {
    Context context;
    List<ServiceTeamApplyResponse.ServiceTeamApply> items;

    public CaseAdapter(Context context, List<ServiceTeamApplyResponse.ServiceTeamApply> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ServiceTeamApplyResponse.ServiceTeamApply> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached before items is set.
        return items == null ? 0 : items.size();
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
        ViewHolder holder;
        // Row views are looked up once on inflation and kept in a holder in the default tag;
        // recycled rows just read that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_case_item, null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.numView = convertView.findViewById(R.id.tv_num);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The assignment updates the holder and yields the item, which is also stored under tag_1
        // for code that only has the row view.
        convertView.setTag(R.id.tag_1, holder.item = items.get(position));
        holder.nameView.setText(holder.item.service_classify_name);
        holder.numView.setText(holder.item.experience_count + "");
        // Both branches are needed because a recycled row keeps the visibility its last position
        // left; only the final row hides its bottom line.
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView nameView;
        TextView numView;
        View bottomLine;
        ServiceTeamApplyResponse.ServiceTeamApply item;
    }
}
