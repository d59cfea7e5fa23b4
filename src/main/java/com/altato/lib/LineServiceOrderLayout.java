/*
 * Shows the progress steps of a job application as a vertical list of rows, each with a title, an
 * icon and a text colour. setAllData takes the steps from info.list when present, otherwise
 * derives them from apply_status, stores them back in info.list and hands them to bindItems. Rows
 * are inflated once and reused, so later calls only inflate when more steps are needed and hide
 * extra rows with GONE.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.InviteStatus;
import com.altato.user.entity.ActionCardItem;
import com.altato.user.entity.ServiceJobApplyInfo;

import java.util.ArrayList;
import java.util.List;

// 申请岗位点线图
public class LineServiceOrderLayout extends LinearLayout implements View.OnClickListener {
    Context context;
    List<View> itemViews = null;
    int activeColor = Color.parseColor("#00bcd4");
    int inactiveColor = Color.parseColor("#bdbdbd");
    int pinkColor = Color.parseColor("#f77ca4");

    public LineServiceOrderLayout(Context context) {
        super(context);
        init(context);
    }

    public LineServiceOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts apply_status with Integer.valueOf and InviteStatus.valueOf, then maps the status to
     * a fixed list of steps. Reached steps use enroll_dg and activeColor, and pending ones use
     * enroll_time and inactiveColor. For example, Apply gives one reached step followed by two
     * pending ones. A status with no case in the switch yields an empty list.
     */
    private List<ActionCardItem> buildStatusItems(ServiceJobApplyInfo info) {

        List<ActionCardItem> items = new ArrayList<ActionCardItem>();
        InviteStatus inviteStatus = InviteStatus.valueOf(Integer.valueOf(info.apply_status));
        switch (inviteStatus) {
            case DaiHuiFu:
                items.add(new ActionCardItem("待报名", R.drawable.enroll_time, inactiveColor));
                items.add(new ActionCardItem("待确认", R.drawable.enroll_time, inactiveColor));
                items.add(new ActionCardItem("待沟通", R.drawable.enroll_time, inactiveColor));
                break;
            case Apply:
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("待确认", R.drawable.enroll_time, inactiveColor));
                items.add(new ActionCardItem("待沟通", R.drawable.enroll_time, inactiveColor));
                break;
            case ToBeCommunication:
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("已确认", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("待沟通", R.drawable.enroll_time, inactiveColor));
                break;
            case HasCommunicated:
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("已确认", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("已沟通", R.drawable.enroll_dg, activeColor));
                break;
            case Refuse:
                items.add(new ActionCardItem("已拒绝", R.drawable.enroll_dg, activeColor));
                break;
            case Inappropriate:
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, activeColor));
                items.add(new ActionCardItem("不合适", R.drawable.enroll_dg, activeColor));
                break;
            case cancel:
                items.add(new ActionCardItem("已取消", R.drawable.enroll_dg, activeColor));
                break;
        }
        return items;
    }

    /*
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Grows the row pool to at least items.size(), then row i shows item i or is set to GONE once
     * i passes the last item. Example: with a pool of 3 and 1 item nothing is inflated, row 0
     * shows the item and rows 1 and 2 are hidden.
     */
    private void bindItems(List<ActionCardItem> items) {
        if (this.itemViews == null) {
            this.itemViews = new ArrayList<View>();
        }
        int viewCount = this.itemViews.size();
        int needCount = items.size() - viewCount;
        if (needCount > 0) {
            for (int i = 0; i < needCount; ++i) {
                // Inflated with a null root, so the layout file's root layout params are dropped
                // and addView gives the row this layout's default params.
                View view = LayoutInflater.from(context).inflate(R.layout.lv_userenroll_item, null);
                this.itemViews.add(view);
                this.addView(view);
            }
        }
        viewCount = this.itemViews.size();
        for (int i = 0; i < viewCount; ++i) {
            View view = itemViews.get(i);
            if (i > items.size() - 1) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                ((TextView) view.findViewById(R.id.txtTitle)).setText(items.get(i).title);
                ((MyImageView) view.findViewById(R.id.imgIndex)).setImageResource(items.get(i).icon);
                ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(items.get(i).textColor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    public void setAllData(ServiceJobApplyInfo info) {
        List<ActionCardItem> items;
        items = info.list == null ? buildStatusItems(info) : info.list;
        // Writing the steps back means later calls with the same info reuse them instead of
        // deriving them from apply_status again, even if apply_status has changed.
        info.list = items;
        bindItems(items);
    }
}
