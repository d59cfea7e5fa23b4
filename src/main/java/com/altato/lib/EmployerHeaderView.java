/*
 * Horizontal strip of employer entries built once in the constructor: it inflates
 * view_employer_list into itself, asks EmployerHeaderView2 for one view per entry, and appends
 * each into ll_container in order at a fixed fifth of the screen width.
 */
package com.altato.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.EmployerHeaderView2;
import com.altato.EmployerHeaderView2.OnEmployerClickListener;
import com.altato.EnterpriseProfile;

import java.util.List;

public class EmployerHeaderView extends LinearLayout {

    private final Activity activity;
    private final OnEmployerClickListener listener;
    private List<EnterpriseProfile> items;
    private LinearLayout container;

    public EmployerHeaderView(Activity activity,List<EnterpriseProfile> list,OnEmployerClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.items=list;
        fillItems(list);
    }


    private void fillItems(List<EnterpriseProfile> list) {
        this.items=list;

        // 得到自定义的view
        View.inflate(activity, R.layout.view_employer_list, this);

        container = findViewById(R.id.ll_container);

        EmployerHeaderView2 view =new EmployerHeaderView2(activity,this.items,listener);


        // If the screen is 1080px wide and 10dp converts to 30px, each item gets (1080 − 30) / 5 =
        // 210px, with integer division dropping any remainder; one params object is shared by
        // every item.
        int itemWidth =(AppUtils.getScreenWidth(activity)- AppUtils.dpToPx(activity, 10))/5;
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
        itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<View> views = view.getViews();

        for (int i = 0; i < views.size(); i++) {
            container.addView(views.get(i), params);

        }
    }


}
