/*
 * Lays out customer-service entries side by side, reusing CrmCustomerItemLayout children across
 * calls. setDatas creates item views only when the list is longer than any earlier one; it never
 * removes views, but hides those beyond the current list. Every visible item shows its divider
 * except the last. A null or empty list hides the whole row.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.altato.user.entity.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class CrmCustomerLayout extends LinearLayout {

    private Context context;
    private List<View> itemViews;

    public CrmCustomerLayout(Context context) {
        super(context);
        init(context);
    }

    public CrmCustomerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void setDatas(List<MenuItem2> datas) {
        if (datas == null || datas.size() < 1) {
            setVisibility(GONE);
            return;
        }
        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }
        int oldSize = itemViews.size();
        // Number of views still missing. Example: 2 existing views and 5 items give 3 new views; 5
        // existing views and 2 items give -3, so none are added and views 2 to 4 are hidden below.
        int newSize = datas.size() - oldSize;
        //当前集合数量不能装下所有要显示的 当前数据
        if (newSize > 0) {
            for (int i = 0; i < newSize; i++) {
                CrmCustomerItemLayout itemView = new CrmCustomerItemLayout(context);
                itemViews.add(itemView);
                addView(itemView);
            }
        }

        int total = itemViews.size();
        for (int i = 0; i < total; i++) {
            // The cast holds because setDatas only ever adds CrmCustomerItemLayout instances to
            // itemViews.
            CrmCustomerItemLayout itemView = (CrmCustomerItemLayout) itemViews.get(i);
            //当前item下标已经超过原有数据下标，则隐藏
            if (i > datas.size() - 1)
                itemView.setVisibility(GONE);
            else {
                itemView.setVisibility(VISIBLE);
                //最后一个显示时，隐藏右侧divider
                if (i == datas.size() - 1) {
                    itemView.setData(datas.get(i), false);
                } else {
                    itemView.setData(datas.get(i), true);
                }
            }
        }
        // Needed because an earlier empty or null list may have hidden the layout.
        setVisibility(VISIBLE);
    }
}
