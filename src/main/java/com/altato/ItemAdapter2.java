/*
 * Shows account detail entries as item_wallet rows with time, signed amount, title, a red dot and
 * a type-dependent image. The list is copied on construction and in setItems, which also refreshes
 * the rows. getView binds each row and stores the entry in its holder, so onClick can pass that
 * entry to the listener from setOnItemClickListener.
 */
package com.altato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter2 extends BaseAdapter implements View.OnClickListener {

    private List<AcctDetailItem> items;
    private Context context;
    private DataCallback listener;
    private int backgroundResId = 0;

    public ItemAdapter2(Context context, List<AcctDetailItem> items) {

        this.context = context;
        // A null list stays null and counts as empty; any other list is cast to ArrayList for
        // clone, so other list types throw ClassCastException. The clone is shallow: later adds or
        // removes on the caller's list don't reach the adapter, but the entries are shared.
        if (items == null) {
            this.items = items;
        } else {
            @SuppressWarnings("unchecked")
            List<AcctDetailItem> temporary = (List<AcctDetailItem>) ((ArrayList<AcctDetailItem>) items).clone();
            this.items = temporary;
        }
    }

    public void setOnItemClickListener(DataCallback listener) {
        this.listener = listener;
    }

    public void setItems(List<AcctDetailItem> items) {
        // Same copying rule as the constructor.
        if (items == null) {
            this.items = items;
        } else {
            @SuppressWarnings("unchecked")
            List<AcctDetailItem> temporary = (List<AcctDetailItem>) ((ArrayList<AcctDetailItem>) items).clone();
            this.items = temporary;
        }
        ItemAdapter2.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always null; the bound entry is only reachable through the listener in onClick.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_wallet, null);
            holder.root = (RelativeLayout) view;
            if (backgroundResId > 0) {
                holder.root.setBackgroundResource(backgroundResId);
            }
            holder.money = view.findViewById(R.id.tv_money);
            holder.title = view.findViewById(R.id.tv_title);
            holder.time = view.findViewById(R.id.tv_time);
            holder.redDot = view.findViewById(R.id.img_red);
            holder.takeImage = view.findViewById(R.id.img_take);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AcctDetailItem item = items.get(position);
        holder.item = item;

        holder.time.setText(DateUtil.formatDateTime(item.create_time));
        String amount;
        // The shown value is actual_amount / 100.0 passed to AppUtils.formatTwoDecimals, with '+'
        // added only when positive; 1250 formats 12.5 with a leading '+', zero gets none.
        if (item.actual_amount > 0) {
            amount = "+" + AppUtils.formatTwoDecimals(item.actual_amount / 100.0);
        } else {
            amount = "" + AppUtils.formatTwoDecimals(item.actual_amount / 100.0);
        }
        holder.money.setText(amount);
        holder.takeImage.setVisibility(View.GONE);
        holder.title.setText(item.money_detail_title);
        // A recycled row may still carry an earlier entry's listener and background, so both are
        // cleared; types 4, 6, 7 and 13 get them back, and type 14 only shows the take image.
        holder.root.setOnClickListener(null);
        holder.root.setBackgroundResource(0);
        switch (item.money_detail_type) {
            case 4:
            case 7:
            case 6:
            case 13:
                holder.root.setOnClickListener(this);
                holder.root.setBackgroundResource(com.ixnotro.jkzhaopin.R.drawable.main_list_bg_gray_down_selector);
                break;
            case 14:
                holder.takeImage.setVisibility(View.VISIBLE);
                break;
        }
        if (item.small_red_point > 0) {
            holder.redDot.showDot();
        } else {
            holder.redDot.hideAll();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener sits on the row view that getView tagged with its holder, whose item is the
        // entry last bound there.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (listener != null) {
            listener.onData(holder.item);
        }
    }

    private class ViewHolder {
        RelativeLayout root;
        TextView money;
        TextView title;
        TextView time;
        TipsView redDot;
        MyImageView takeImage;
        AcctDetailItem item;
    }
}
