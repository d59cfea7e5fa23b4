/*
 * A vertical progress list of the steps of a job application, one inflated lv_userenroll_item row
 * per step. setAllData takes the entity's cached step list, or derives one from trade_loop_status
 * and, for finished applications, from trade_loop_finish_type and stu_absent_type, then stores it
 * back on the entity. bindItems then matches the pool of row views to the list, inflating rows
 * only when more are needed and hiding any extra ones. Each step carries a title, an icon and one
 * of three colours: reached (doneColor), pending (waitColor) or ended early (warnColor).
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
import com.altato.TradeFinishType;
import com.altato.TradeLoopStatus;
import com.altato.user.entity.ActionCardItem;
import com.altato.user.entity.ApplyJobDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class LineUserEnrollLayout extends LinearLayout implements View.OnClickListener {
    Context context;

    public LineUserEnrollLayout(Context context) {
        super(context);
        initView(context);
    }

    public LineUserEnrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    int doneColor = Color.parseColor("#00bcd4");
    int waitColor = Color.parseColor("#B8C0C7");
    int warnColor = Color.parseColor("#f77ca4");

    /**
     * Returns an empty list when the status matches none of the branches. The WAIT_CONFIRM check
     * is a separate if from the EMPLOYED/FINISH chain, but since the status holds one value at
     * most one branch adds items.
     */
    private List<ActionCardItem> buildItems(ApplyJobDetailEntity entity) {
        List<ActionCardItem> items = new ArrayList<>();
        TradeLoopStatus status = TradeLoopStatus.valueOf(entity.trade_loop_status);
        if (status == TradeLoopStatus.WAIT_CONFIRM) {
            // A positive ent_read_resume_time marks the "resume viewed" step as reached. Otherwise
            // only the sign-up step is done.
            if (entity.ent_read_resume_time > 0) {
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                items.add(new ActionCardItem("录用成功", R.drawable.enroll_time, waitColor));
                items.add(new ActionCardItem("结算完成", R.drawable.enroll_time, waitColor));
            } else {
                items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                items.add(new ActionCardItem("简历被查看", R.drawable.enroll_time, waitColor));
                items.add(new ActionCardItem("录用成功", R.drawable.enroll_time, waitColor));
                items.add(new ActionCardItem("结算完成", R.drawable.enroll_time, waitColor));
            }
        }
        if (status == TradeLoopStatus.EMPLOYED) {
            items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
            items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
            items.add(new ActionCardItem("录用成功", R.drawable.enroll_dg, doneColor));
            items.add(new ActionCardItem("结算完成", R.drawable.enroll_time, waitColor));
        } else if (status == TradeLoopStatus.FINISH) {
            TradeFinishType finishStatus = TradeFinishType.valueOf(entity.trade_loop_finish_type);
            switch (finishStatus) {
                case CancelApply:
                    items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("已取消报名", R.drawable.enroll_warn, warnColor));
                    break;
                case EntRefuse:
                    items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("录用失败", R.drawable.enroll_warn, warnColor));
                    break;
                case NoCome:
                    // Type 1 ends with the agreed-outcome step and type 2 with the no-show step.
                    // Any other value adds no items, which leaves the list empty.
                    int type=entity.stu_absent_type;
                    if(type== 1) {
                        items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("录用成功", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("经沟通同意", R.drawable.enroll_warn, warnColor));
                    } else if(type== 2) {
                        items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("录用成功", R.drawable.enroll_dg, doneColor));
                        items.add(new ActionCardItem("放鸽子", R.drawable.enroll_warn, warnColor));
                    }
                    break;
                case NODeal:
                    items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("录用失败", R.drawable.enroll_warn, warnColor));
                    break;
                case Complete:
                    items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("录用成功", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("结算完成", R.drawable.enroll_dg, doneColor));
                    break;
                case JobClosed:
                    items.add(new ActionCardItem("已报名", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("简历被查看", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("录用成功", R.drawable.enroll_dg, doneColor));
                    items.add(new ActionCardItem("职位下架", R.drawable.enroll_warn, warnColor));
                    break;
            }
        }
        return items;
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    List<View> itemViews = null;

    /**
     * Views are reused across calls. With 4 items on the first call, 4 rows are inflated. A later
     * call with 2 items inflates none, fills rows 0 and 1 and sets rows 2 and 3 to GONE.
     */
    private void bindItems(List<ActionCardItem> items) {
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }
        int viewCount = itemViews.size();
        int gap = items.size() - viewCount;
        if (gap > 0) {
            for (int i = 0; i < gap; i++) {
                View currentView = LayoutInflater.from(context).inflate(R.layout.lv_userenroll_item, null);
                itemViews.add(currentView);
                addView(currentView);
            }
        }
        viewCount = itemViews.size();
        for (int i = 0; i < viewCount; i++) {
            View currentView = itemViews.get(i);
            // This is true for every row index at or beyond the number of items, including every
            // row when the list is empty.
            if (i > items.size() - 1) {
                currentView.setVisibility(View.GONE);
            } else {
                currentView.setVisibility(View.VISIBLE);
                ActionCardItem item = items.get(i);
                TextView titleText = currentView.findViewById(R.id.txtTitle);
                titleText.setText(item.title);
                MyImageView imgIndex = currentView.findViewById(R.id.imgIndex);
                imgIndex.setImageResource(item.icon);
                titleText.setTextColor(item.textColor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * When entity.list is already set it is used as is and buildItems is skipped. Otherwise the
     * built list is stored on the entity, so later calls for the same entity reuse it.
     */
    public void setAllData(ApplyJobDetailEntity entity) {
        List<ActionCardItem> items = entity.list;
        if (items == null) {
            items = buildItems(entity);
            entity.list = items;
        }
        bindItems(items);
    }
}
