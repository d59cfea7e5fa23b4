/*
 * ListView adapter that builds each payroll row in code, a weighted name-and-phone TextView beside
 * a right-aligned amount TextView, and rebinds text and click handler on every getView. setItems
 * swaps the list and redraws; the callback is read only when a row is tapped.
 */
package com.altato;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 钱包明细中一笔代发工资的领取人列表：姓名、手机号、金额。点一行把该行的 PayrollCheckRecord 交给 itemCallback（修改领取人）。
 */
public class PayrollAdapter extends BaseAdapter {
    private final Context context;
    private List<PayrollCheckRecord> items;
    private Callback itemCallback;

    public PayrollAdapter(Context context, List<PayrollCheckRecord> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<PayrollCheckRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemCallback(Callback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay with a record across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is one of this adapter's own rows; children 0 and 1 are the name and
        // amount views built below.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            int pad = AppUtils.dpToPx(context, 12);
            row.setPadding(pad, pad, pad, pad);
            TextView nameView = new TextView(context);
            // Width 0 with weight 1 lets the name take all the space the amount view leaves.
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView amountView = new TextView(context);
            amountView.setGravity(Gravity.END);
            row.addView(amountView);
        }
        // The amount is divided by 100.0 before formatting, e.g. 12345 gives 123.45, shown with 元.
        final PayrollCheckRecord record = items.get(position);
        ((TextView) row.getChildAt(0)).setText(record.true_name + "  " + record.telphone);
        ((TextView) row.getChildAt(1)).setText(AppUtils.formatTwoDecimals(record.actual_amount / 100.0) + "元");
        // Set on every bind so a recycled row reports its current record, not the one it first
        // showed.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.callback(record);
                }
            }
        });
        return row;
    }
}
