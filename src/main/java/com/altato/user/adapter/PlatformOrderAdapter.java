/*
 * Displays job orders: title, place, date range, up to three daily working periods, description,
 * salary with its unit, a finished marker and a spacer under the last row. Two derived strings,
 * the period text and the salary unit text, are computed on first bind. They are stored back on
 * each ServiceJobApplyInfo, so later binds of the same object reuse them. setItems replaces the
 * list and redraws, and a null list yields no rows.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.SalaryUnit;
import com.altato.user.entity.ServiceJobApplyInfo;

import java.util.List;

public class PlatformOrderAdapter extends BaseAdapter implements View.OnClickListener {
    List<ServiceJobApplyInfo> items;
    Context context;

    public PlatformOrderAdapter(Context context, List<ServiceJobApplyInfo> items) {
        this.items = items;
        this.context = context;

    }

    public void setItems(List<ServiceJobApplyInfo> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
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
        PlatformOrderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.platform_order_item, null);
            holder = new PlatformOrderHolder();
            holder.txtTitle = convertView.findViewById(R.id.txt_title);
            holder.txtArea = convertView.findViewById(R.id.txtArea);
            holder.txtDate = convertView.findViewById(R.id.txtDate);
            holder.txtTime = convertView.findViewById(R.id.txtTime);
            holder.txtDesc = convertView.findViewById(R.id.tv_desc);
            holder.txtSalary = convertView.findViewById(R.id.txtJobSalaryMoney);
            holder.bottomPlaceholder = convertView.findViewById(R.id.bottom_zhanwei);
            holder.imgFinish = convertView.findViewById(R.id.img_finish);
            convertView.setTag(holder);
        } else {
            holder = (PlatformOrderHolder) convertView.getTag();
        }
        holder.order = this.items.get(position);

        convertView.setTag(R.id.tag_1, holder.order);

        holder.txtTitle.setText(holder.order.service_title);
        // Both dates use the "MM/dd" pattern and are joined by 至, for example "03/01至03/15".
        String startStr = AppUtils.formatDate(holder.order.working_time_start_date, "MM/dd");
        String endStr = AppUtils.formatDate(holder.order.working_time_end_date, "MM/dd");
        holder.txtDate.setText(startStr + "至" + endStr);

        holder.txtArea.setText(holder.order.working_place);
        // build the time text once and cache it on the order
        if (StringUtil.isEmpty(holder.order.txtTimeStr)) {
            holder.order.txtTimeStr = "";
            if (holder.order.working_time_period != null) {
                // Each of the first, second and third periods is added only if its start is set,
                // as "HH:mm~HH:mm,".
                if (holder.order.working_time_period.f_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.f_start, "HH:mm")
                            + "~" + AppUtils.formatDate(holder.order.working_time_period.f_end, "HH:mm") + ",";
                }
                if (holder.order.working_time_period.s_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.s_start, "HH:mm")
                            + "~" + AppUtils.formatDate(holder.order.working_time_period.s_end, "HH:mm") + ",";
                }
                if (holder.order.working_time_period.t_start != null) {
                    holder.order.txtTimeStr += AppUtils.formatDate(holder.order.working_time_period.t_start, "HH:mm")
                            + "~" + AppUtils.formatDate(holder.order.working_time_period.t_end, "HH:mm") + ",";
                }
            }
            // Drops the trailing comma: periods 09:00 to 12:00 and 18:00 to 20:00 give
            // "09:00~12:00,18:00~20:00".
            if (StringUtil.isNotEmpty(holder.order.txtTimeStr)) {
                holder.order.txtTimeStr = holder.order.txtTimeStr.substring(0, holder.order.txtTimeStr.length() - 1);
            }

        }

        holder.txtTime.setText(holder.order.txtTimeStr);
        holder.txtDesc.setText(holder.order.service_desc);
        // The unit description is looked up from SalaryUnit once and cached on the order the same
        // way.
        if (StringUtil.isEmpty(holder.order.salaryUnitStr)) {
            SalaryUnit salaryUnit = SalaryUnit.valueOf(holder.order.salary.unit);
            holder.order.salaryUnitStr = salaryUnit.getDesc();

        }
        // The salary line is the yuan sign, the raw value, then the cached unit text, with no
        // separator.
        holder.txtSalary.setText("￥" + holder.order.salary.value + holder.order.salaryUnitStr);

        // Only the last row shows the bottom spacer; both branches set visibility so recycled rows
        // are corrected.
        if (position == (this.items.size() - 1)) {
            holder.bottomPlaceholder.setVisibility(View.VISIBLE);
        } else {
            holder.bottomPlaceholder.setVisibility(View.GONE);
        }

        // Status 2 shows the finished image; every other status hides it.
        if (holder.order.status == 2) {
            holder.imgFinish.setVisibility(View.VISIBLE);
        } else {
            holder.imgFinish.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the row's child views and the order bound to it.
     */
    public class PlatformOrderHolder {
        TextView txtTitle, txtSalary, txtDate, txtTime, txtArea, txtDesc;
        MyImageView imgFinish;
        View bottomPlaceholder;
        ServiceJobApplyInfo order;
    }
}
