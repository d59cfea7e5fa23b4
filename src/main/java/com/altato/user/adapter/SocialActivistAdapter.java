/*
 * Lists tasks from a TaskListResponse, showing a full card with view, apply, hire, finish and
 * reward figures for current tasks and a compact title-and-reward row for history tasks. The entry
 * flagged isFirstHistory also shows a history header with in_history_task_list_count. Reward
 * amounts arrive in hundredths and are divided by 100 and formatted to two decimals. Reward and
 * salary text is cached on each TaskInfo after it is first built.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.SalaryUnit2;
import com.altato.user.entity.TaskInfo;
import com.altato.user.entity.TaskListResponse;

import java.util.List;

public class SocialActivistAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The response supplies both the rows (task_list) and the history count shown in the header.
     */
    private TaskListResponse activist;
    private Context context;

    public class ActivistHolder {
        View zwTop;
        public TaskInfo task;
        LinearLayout historyLayout;
        TextView historyText;
        RelativeLayout historyRelative;
        TextView historyTitle;
        TextView historySalary;
        LinearLayout contentLayout;
        TextView lookTimesView;
        TextView enrollView;
        TextView employView;
        TextView completeView;
        TextView receiveMoneyView;
        TextView salaryView;
        TextView titleView;
        TextView jobMoneyView;
        View bottomLine;
        View topLine;
    }

    public SocialActivistAdapter(Context context, TaskListResponse activist) {
        this.activist = activist;
        this.context = context;
    }

    /**
     * Replaces the whole response and redraws. A null response or a null task_list gives zero
     * rows.
     */
    public void setActivist(TaskListResponse activist) {
        this.activist = activist;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (activist == null || activist.task_list == null) return 0;
        return activist.task_list.size();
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
        ActivistHolder holder;
        // The holder looks up every child view once per inflated row and travels with the row in
        // its default tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.social_activist_item, null);
            holder = new ActivistHolder();
            holder.zwTop = convertView.findViewById(R.id.zw_top);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.historyLayout = convertView.findViewById(R.id.ll_social_history);
            holder.historyText = convertView.findViewById(R.id.tv_social_history);
            holder.historyRelative = convertView.findViewById(R.id.rl_history);
            holder.historyTitle = convertView.findViewById(R.id.tv_title_history);
            holder.historySalary = convertView.findViewById(R.id.tv_salary_history);
            holder.contentLayout = convertView.findViewById(R.id.ll_show_content);
            holder.lookTimesView = convertView.findViewById(R.id.tv_lookTimes);
            holder.enrollView = convertView.findViewById(R.id.tv_enroll);
            holder.employView = convertView.findViewById(R.id.tv_employ);
            holder.completeView = convertView.findViewById(R.id.tv_complete);
            holder.receiveMoneyView = convertView.findViewById(R.id.tv_get_money);
            holder.salaryView = convertView.findViewById(R.id.tv_salary);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.jobMoneyView = convertView.findViewById(R.id.tv_job_money);
            convertView.setTag(holder);
        } else {
            holder = (ActivistHolder) convertView.getTag();
        }
        // Every optional part starts hidden, so a recycled row carries nothing over from its last
        // task. The branches below then turn on only what this task needs.
        holder.historyRelative.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.GONE);
        holder.zwTop.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        holder.topLine.setVisibility(View.GONE);

        holder.task = activist.task_list.get(position);
        // The header can appear on a history row. It also turns on the top line there, even though
        // history rows otherwise leave it hidden.
        if (holder.task.isFirstHistory) {
            holder.historyLayout.setVisibility(View.VISIBLE);
            holder.historyText.setText("历史记录 (" + activist.in_history_task_list_count + ")");
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.historyLayout.setVisibility(View.GONE);
        }
        // History rows show only the compact block. Other rows get the content block with its top
        // spacer and both divider lines.
        if (holder.task.isHistory) {
            holder.historyRelative.setVisibility(View.VISIBLE);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.zwTop.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // The title goes into both layouts, so it is correct whichever one is visible.
        holder.historyTitle.setText(holder.task.job_title);
        holder.titleView.setText(holder.task.job_title);
        // Built once and then cached in social_unit. Reward unit 1 takes the per-person suffix,
        // and any other unit takes the per-person-per-day suffix. For example, a reward of 1550 is
        // passed on as formatTwoDecimals(15.5) before the suffix is added.
        if (StringUtil.isEmpty(holder.task.social_unit)) {
            if (holder.task.social_activist_reward_unit == 1) {
                holder.task.social_unit = AppUtils.formatTwoDecimals(holder.task.social_activist_reward / 100.00) +
                        "元/人";
            } else {
                holder.task.social_unit = AppUtils.formatTwoDecimals(holder.task.social_activist_reward / 100.00) +
                        "元/人/天";
            }
        }
        // With no salary object, job_salary stays empty, so this branch runs again on every bind.
        // Otherwise the value is joined with the SalaryUnit2 description for the unit.
        if (StringUtil.isEmpty(holder.task.job_salary)) {
            if (holder.task.salary != null) {
                holder.task.job_salary = holder.task.salary.value + SalaryUnit2.valueOf(holder.task.salary.unit).getDesc();
            } else {
                holder.task.job_salary = "";
            }
        }
        holder.historySalary.setText(holder.task.social_unit);
        holder.salaryView.setText(holder.task.social_unit);
        holder.lookTimesView.setText(holder.task.view_num + "人查看");
        holder.enrollView.setText(holder.task.apply_num + "人报名");

        holder.employView.setText(holder.task.hire_num + "人被录用");

        holder.completeView.setText(holder.task.finish_work_num + "人完工");
        // receive_reward uses the same hundredths scale as the reward above.
        holder.receiveMoneyView.setText("" + AppUtils.formatTwoDecimals(holder.task.receive_reward / 100.00));
        holder.jobMoneyView.setText(holder.task.job_salary);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
    }
}
