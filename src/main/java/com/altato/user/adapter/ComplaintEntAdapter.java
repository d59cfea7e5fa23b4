/*
 * Binds a list of JobEntity objects to list rows, one per job, showing title, date range, work
 * area, salary amount and salary unit. Each row is inflated once and its child views are cached in
 * a holder kept as the view tag, so recycled rows skip the lookups. setJobs swaps the whole list
 * and asks the list to redraw, and a null list gives zero rows.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.JobEntity;
import com.altato.SalaryUnit;

import java.util.List;

public class ComplaintEntAdapter extends BaseAdapter implements View.OnClickListener {


    private Context context;

    /**
     * Keeps the given list itself rather than a copy, then notifies observers so getView runs
     * again for the visible rows.
     */
    public void setJobs(List<JobEntity> jobs) {
        this.jobs = jobs;
        super.notifyDataSetChanged();
    }

    private List<JobEntity> jobs;

    public ComplaintEntAdapter(Context context, List<JobEntity> jobs) {
        this.jobs = jobs;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (jobs == null)
            return 0;
        return jobs.size();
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
        ComplaintViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.complaint_ent_item, null);
            holder = new ComplaintViewHolder();
            holder.titleView = convertView.findViewById(R.id.txtTitle);
            holder.areaView = convertView.findViewById(R.id.txtArea);
            holder.dateView = convertView.findViewById(R.id.txtDate);
            holder.moneyView = convertView.findViewById(R.id.txtMoney);
            holder.unitView = convertView.findViewById(R.id.txtUnit);

            // The holder is stored as the tag so the else branch can recover it when the list
            // hands back a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ComplaintViewHolder) convertView.getTag();
        }
        holder.job = jobs.get(position);

        JobEntity job = jobs.get(position);

        holder.titleView.setText(job.job_title);

        // A dead_time type of 1 shows a fixed label instead of dates. Any other type formats both
        // working dates as MM/dd and shows one date when they match: 03/05 and 03/05 give 03/05,
        // while 03/05 and 03/09 give both dates joined by a separator.
        if (job.dead_time.type == 1) {
            holder.dateView.setText("长期");
        } else {
            String start = AppUtils.formatDate(job.working_time_start_date, "MM/dd");
            String end = AppUtils.formatDate(job.working_time_end_date, "MM/dd");
            if (start.equals(end)) {
                holder.dateView.setText(start);
            } else {
                holder.dateView.setText(start + "至" + end);
            }
        }

        // With no working place, the area falls back to the city name plus a fixed suffix, and a
        // null city name counts as empty.
        if (AppUtils.isBlank(job.working_place)) {
            String city = job.city_name == null ? "" : job.city_name;
            holder.areaView.setText(city + "全市");
        } else {
            holder.areaView.setText(job.working_place);
        }

        SalaryUnit unit = SalaryUnit.valueOf(job.salary.unit);
        holder.unitView.setText(unit.getDesc());

        // A null salary value sets the money text to empty, so a recycled row does not keep the
        // previous job's amount.
        if (holder.job.salary.value != null) {
            holder.moneyView.setText(holder.job.salary.value + "");
        } else {
            holder.moneyView.setText("");
        }

        return convertView;
    }

    private class ComplaintViewHolder {
        public JobEntity job;
        public TextView titleView;
        public TextView areaView;
        public TextView dateView;
        public TextView moneyView;
        public TextView unitView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
