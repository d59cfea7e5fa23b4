/*
 * Single-choice list of reasons where the chosen row shows a check mark. selectedPosition starts
 * as null, meaning nothing is chosen. setSelectedPosition records an index and redraws, so only
 * that row's check is visible. setReasons swaps the texts without clearing the selection, so the
 * stored index then refers to the new list.
 */
package com.altato.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;

import java.util.List;

public class WriteOffReasonAdapter extends BaseAdapter {
    private List<String> reasons;private Integer selectedPosition;

    public WriteOffReasonAdapter(List<String> reasons) {
        this.reasons = reasons;
    }

    /**
     * Returns null until a position has been set.
     */
    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
        super.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WriteOffReasonHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps the layout params
            // from its XML.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_write_off_reason, parent, false);
            holder = new WriteOffReasonHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WriteOffReasonHolder) convertView.getTag();
        }

        // The null check comes first because comparing the Integer with position unboxes it; with
        // 2 selected, only row 2 shows the check.
        if (selectedPosition != null && selectedPosition == position) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.GONE);
        }

        String reason = reasons.get(position);
        // The reason text is also stored on the row under tag_data.
        convertView.setTag(R.id.tag_data, reason);
        holder.txtTitle.setText(reason);

        return convertView;
    }

    static class WriteOffReasonHolder {
        TextView txtTitle;
        ImageView imgCheck;

        public WriteOffReasonHolder(View view) {
            txtTitle = view.findViewById(R.id.tv_title);
            imgCheck = view.findViewById(R.id.img_check);
        }
    }
}
