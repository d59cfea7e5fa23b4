/*
 * Draws work experiences as a timeline grouped by the year and month of create_time. Each row
 * compares its create_time with the entries just before and after it. This decides whether to show
 * a year label, a large month badge or a small dot, and whether the vertical connector continues.
 * Because only neighbours are compared, grouping works only when entries with the same year and
 * month sit next to each other.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.WorkExperience2;

import java.util.List;

public class WorkResumeAdapter extends BaseAdapter {
    List<WorkExperience2> items;
    Context context;

    public WorkResumeAdapter(Context context, List<WorkExperience2> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Despite the name, this returns the month from an "MM.dd" date with any leading zero removed.
     * For example, "03.15" gives "3" and "11.02" gives "11".
     */
    public String formatDay(long time) {
        String dateStr = AppUtils.formatDate(time, "MM.dd");
        if ("0".equals(dateStr.substring(0, 1)))
            return dateStr.substring(1, 2);
        else return dateStr.substring(0, 2);
    }

    public String formatYear(long time) {
        return AppUtils.formatDate(time, "yyyy");
    }

    public String formatYearMonth(long time) {
        return AppUtils.formatDate(time, "yyyy-MM");
    }

    /**
     * Replaces the list by reference and redraws.
     */
    public void setItems(List<WorkExperience2> list) {
        this.items = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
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
        WorkResumeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.work_resume_item, null);
            holder = new WorkResumeHolder();
            holder.yearView = convertView.findViewById(R.id.text_year);
            holder.monthView = convertView.findViewById(R.id.text_month);

            holder.titleView = convertView.findViewById(R.id.tv_title);

            holder.dateView = convertView.findViewById(R.id.tv_date);
            holder.placeView = convertView.findViewById(R.id.tv_place);

            holder.smallView = convertView.findViewById(R.id.tv_small);
            holder.grabIcon = convertView.findViewById(R.id.grab_icon);
            holder.verticalLine = convertView.findViewById(R.id.vertical_line);

            holder.zhanweiView = convertView.findViewById(R.id.tv_zhanwei1);
            convertView.setTag(holder);
        } else
            holder = (WorkResumeHolder) convertView.getTag();

        //填充数据
        holder.work = items.get(position);
        holder.titleView.setText(holder.work.job_title);


        // Work type 1 passes the whole array to formatTimeRanges. Any other type needs at least
        // two entries: the first and second values in seconds are multiplied by 1000 and shown as
        // an MM/dd range. With no array, the preformatted work_time is shown.
        if (holder.work.stu_work_time_arr != null) {
            String dateStr;
            if (holder.work.stu_work_time_type == 1) {
                dateStr = AppUtils.formatTimeRanges(holder.work.stu_work_time_arr);
            } else {
                dateStr = AppUtils.formatDate(holder.work.stu_work_time_arr.get(0) * 1000L, "MM/dd") + "至" +
                        AppUtils.formatDate(holder.work.stu_work_time_arr.get(1) * 1000L, "MM/dd");
            }
            holder.dateView.setText(dateStr);
        } else {
            holder.dateView.setText(holder.work.work_time);
        }

        holder.placeView.setText(holder.work.working_place);

        //抓单
        if (holder.work.job_type == 1) {
            holder.grabIcon.setVisibility(View.GONE);
        } else if (holder.work.job_type == 2) {
            holder.grabIcon.setVisibility(View.VISIBLE);
        }

        String currentDay = formatDay(holder.work.create_time);
        String preDate;
        if (position - 1 >= 0) {
            preDate = formatDay(items.get(position - 1).create_time);
        }
        String currentYear = formatYear(holder.work.create_time);
        // An empty string stands in for a missing neighbour, so it never equals a formatted year
        // or month.
        String preYear;
        if (position - 1 >= 0)
            preYear = formatYear(items.get(position - 1).create_time);
        else
            preYear = "";
        String nextYear;
        if (position + 1 != items.size())
            nextYear = formatYear(items.get(position + 1).create_time);
        else
            nextYear = "";

        String currentYearMonth = formatYearMonth(holder.work.create_time);
        String preYearMonth;
        if (position - 1 >= 0)
            preYearMonth = formatYearMonth(items.get(position - 1).create_time);
        else
            preYearMonth = "";

        // The year label is dropped within a year. On the first row it is INVISIBLE, so it keeps
        // its space but shows no text. Each later change of year shows the year text.
        if (currentYear.equals(preYear)) {
            holder.yearView.setVisibility(View.GONE);
            holder.zhanweiView.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.yearView.setVisibility(View.INVISIBLE);
            holder.zhanweiView.setVisibility(View.VISIBLE);
        } else {
            holder.yearView.setVisibility(View.VISIBLE);
            holder.yearView.setText(currentYear + "年");
            holder.zhanweiView.setVisibility(View.VISIBLE);
        }

        //最后一个，不显示垂直虚线
        if (!currentYear.equals(nextYear))
            holder.verticalLine.setVisibility(View.INVISIBLE);
        else
            holder.verticalLine.setVisibility(View.VISIBLE);

        // The first row of each year and month gets the large badge. For example, a create_time in
        // March shows "3" in the big style followed by the month character in the small style.
        // Later rows in the same month show the small dot instead.
        if (!preYearMonth.equals(currentYearMonth)) {
            holder.monthView.setVisibility(View.VISIBLE);
            holder.smallView.setVisibility(View.GONE);

            SpannableString ss = new SpannableString(currentDay + "月");
            ss.setSpan(new TextAppearanceSpan(context, R.style.textsize_style_big), 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.textsize_style_small), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.monthView.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            holder.monthView.setVisibility(View.GONE);
            holder.smallView.setVisibility(View.VISIBLE);
        }

        // Type 1 uses blue backgrounds and type 2 red. Other values keep whatever backgrounds the
        // recycled row already had.
        if (holder.work.stu_work_history_type == 1) {
            holder.monthView.setBackgroundResource(R.drawable.job_blue_big);
            holder.smallView.setBackgroundResource(R.drawable.job_blue_small);
        } else if (holder.work.stu_work_history_type == 2) {
            holder.monthView.setBackgroundResource(R.drawable.job_red_big);
            holder.smallView.setBackgroundResource(R.drawable.job_red_small);
        }
        return convertView;
    }

    /**
     * The work field is overwritten on every bind along with the visible views.
     */
    public class WorkResumeHolder {
        TextView yearView;
        TextView monthView;
        TextView titleView;
        TextView dateView;
        TextView placeView;
        MyImageView grabIcon;
        TextView smallView;
        View verticalLine;
        TextView zhanweiView;

        WorkExperience2 work;
    }
}
