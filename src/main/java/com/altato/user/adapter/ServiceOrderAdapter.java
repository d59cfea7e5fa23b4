/*
 * Binds a list of ServiceJobApplyInfo orders to rows of a ListView, using the view-holder pattern
 * so each recycled row keeps its looked-up child views. getView fills in the title, date range,
 * work-time slots, place, status and salary, and shows an ended-orders header on the entry flagged
 * isFirstHistory. Formatted time and salary-unit strings are cached on the entity itself, so
 * rebinding the same order skips reformatting. onClick hands the tagged order to the
 * OrderActionListener according to which button id was pressed.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.InviteStatus;
import com.altato.SalaryPeriod;
import com.altato.SalaryUnit;
import com.altato.AppUtils;
import com.altato.lib.LineServiceOrderLayout;
import com.altato.user.entity.ServiceJobApplyInfo;

import java.util.List;

public class ServiceOrderAdapter extends BaseAdapter implements View.OnClickListener {
    List<ServiceJobApplyInfo> items;
    OrderActionListener listener;

    Context context;
    /**
     * Number shown in the ended-orders header. It is read only while binding the isFirstHistory
     * row, so set it before the list is drawn.
     */
    int historyCount;

    public interface OrderActionListener {
        void onApply(ServiceJobApplyInfo info);

        void onRefuse(ServiceJobApplyInfo info);
    }

    public ServiceOrderAdapter(Context context, List<ServiceJobApplyInfo> items, OrderActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Swaps in the new list by reference and redraws. A null list is allowed and shows zero rows.
     */
    public void setItems(List<ServiceJobApplyInfo> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the new count appears only when the header row is
     * next bound.
     */
    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceOrderHolder holder;
        // A row is inflated only when there is nothing to recycle. A recycled row reuses the
        // holder stored in its default tag, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_order_item, null);
            holder = new ServiceOrderHolder();
            holder.titleView = convertView.findViewById(R.id.txt_title);
            holder.areaView = convertView.findViewById(R.id.txtArea);
            holder.dateView = convertView.findViewById(R.id.txtDate);
            holder.timeView = convertView.findViewById(R.id.txtTime);
            holder.topSpacer = convertView.findViewById(R.id.top_zhanwei);
            holder.historyView = convertView.findViewById(R.id.tv_history);
            holder.historyLayout = convertView.findViewById(R.id.ll_top_history);
            holder.orderLayout = convertView.findViewById(R.id.lineServiceOrderLayout);
            holder.salaryView = convertView.findViewById(R.id.txtJobSalaryMoney);
            holder.statusView = convertView.findViewById(R.id.tv_stutas);
            holder.bottomSpacer = convertView.findViewById(R.id.bottom_zhanwei);

            convertView.setTag(holder);
        } else {
            holder = (ServiceOrderHolder) convertView.getTag();
        }
        // Stores the bound order under tag_1 as well as in the holder, so code that has only the
        // row view can get the current order.
        convertView.setTag(R.id.tag_1, holder.order = items.get(position));
        holder.historyLayout.setVisibility(View.GONE);
        holder.titleView.setText(holder.order.service_title);
        String beginDate = AppUtils.formatDate(holder.order.working_time_start_date, "MM/dd");
        String endDate = AppUtils.formatDate(holder.order.working_time_end_date, "MM/dd");
        holder.dateView.setText(beginDate + "至" + endDate);
        holder.areaView.setText(holder.order.working_place);
        // txtTimeStr works as a cache: it is built only when empty. With no period or no slots it
        // stays empty, so it is rebuilt on every bind.
        if (StringUtil.isEmpty(holder.order.txtTimeStr)) {
            holder.order.txtTimeStr = "";
            SalaryPeriod period = holder.order.working_time_period;
            if (period != null) {
                // Each of the up to three slots adds "start~end," when its start time is set. For
                // example, slots 09:00–12:00 and 14:00–18:00 give "09:00~12:00,14:00~18:00,".
                if (period.f_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.f_start, "HH:mm") + "~"
                            + AppUtils.formatDate(holder.order.working_time_period.f_end, "HH:mm") + ",";
                }
                if (holder.order.working_time_period.s_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.s_start, "HH:mm") + "~"
                            + AppUtils.formatDate(holder.order.working_time_period.s_end, "HH:mm") + ",";
                }
                if (holder.order.working_time_period.t_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.t_start, "HH:mm") + "~"
                            + AppUtils.formatDate(holder.order.working_time_period.t_end, "HH:mm") + ",";
                }
            }
            // Drops the trailing comma left by the last slot, so the example becomes
            // "09:00~12:00,14:00~18:00".
            if (StringUtil.isNotEmpty(holder.order.txtTimeStr)) {
                holder.order.txtTimeStr = holder.order.txtTimeStr.substring(0, holder.order.txtTimeStr.length() - 1);
            }
        }
        holder.timeView.setText(holder.order.txtTimeStr);

        // The status text comes from the InviteStatus entry for apply_status.
        holder.statusView.setText(InviteStatus.valueOf(holder.order.apply_status).getDesc());
        holder.orderLayout.setAllData(holder.order);
        // The unit description is cached on the order in the same way as the time text. The amount
        // itself is read fresh on every bind.
        if (StringUtil.isEmpty(holder.order.salaryUnitStr)) {
            SalaryUnit unit = SalaryUnit.valueOf(holder.order.salary.unit);
            holder.order.salaryUnitStr = unit.getDesc();
        }
        holder.salaryView.setText("￥" + holder.order.salary.value + holder.order.salaryUnitStr);
        // Both branches set the header and top spacer explicitly, because a recycled row may still
        // carry the previous order's visibility.
        if (holder.order.isFirstHistory) {
            holder.historyView.setText(String.format("已结束(%d)", historyCount));
            holder.historyLayout.setVisibility(View.VISIBLE);
            holder.topSpacer.setVisibility(View.GONE);
        } else {
            holder.historyLayout.setVisibility(View.GONE);
            holder.topSpacer.setVisibility(View.VISIBLE);
        }
        // The bottom spacer shows only under the last row, and only when that row is a history
        // entry.
        if (holder.order.isHistory && position == items.size() - 1) {
            holder.bottomSpacer.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpacer.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the order from the clicked view's default tag. A missing listener makes the click
        // do nothing.
        ServiceJobApplyInfo info = (ServiceJobApplyInfo) v.getTag();
        int i = v.getId();
        if (i == R.id.tv_apply) {
            if (listener != null) listener.onApply(info);
        } else if (i == R.id.tv_refuse) {
            if (listener != null) listener.onRefuse(info);
        }
    }

    /**
     * Keeps one row's child views plus the order currently bound to it. The order field is
     * overwritten on every bind.
     */
    public class ServiceOrderHolder {
        TextView titleView;
        TextView dateView;
        TextView timeView;
        TextView areaView;
        TextView salaryView;
        View topSpacer;
        TextView historyView;
        LinearLayout historyLayout;
        View bottomSpacer;
        LineServiceOrderLayout orderLayout;
        TextView statusView;

        ServiceJobApplyInfo order;
    }
}
