/*
 * Displays job welfare tags as plain text rows, one per JobTag, showing its tag_title. The list
 * passed to the constructor is kept as is and must be non-null, because getCount reads its size
 * directly. getItem returns null, so callers can reach rows only by position.
 */
package com.altato.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobTag;

import java.util.List;

public class JobWelfareAdapter extends BaseAdapter {
    private final Context context;
    private List<JobTag> welfareTags;

    public JobWelfareAdapter(Context context, List<JobTag> welfareTags) {
        this.welfareTags = welfareTags;
        this.context = context;
    }

    @Override
    public int getCount() {
        return welfareTags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobWelfareViewHolder holder;
        // On first use the row is inflated and its text view is cached in a holder on the tag.
        // Recycled rows reuse that holder and only have their text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_welfare_item,
                    null);
            holder = new JobWelfareViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.txtTitle);
            convertView.setTag(holder);
        } else {
            holder = (JobWelfareViewHolder) convertView.getTag();
        }

        JobTag welfareTag = welfareTags.get(position);
        holder.titleView.setText(welfareTag.tag_title);
        return convertView;
    }

    private class JobWelfareViewHolder {
        TextView titleView;
    }
}
