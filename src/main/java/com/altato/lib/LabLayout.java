/*
 * Shows JobLabel names as chips in a wrapping group and reports the tapped label through a
 * Callback. Like the welfare row, it keeps a grow-only pool of item views: setData inflates only
 * the shortfall, binds the first list.size() views and hides the rest. The wrap group is looked up
 * lazily on the first setData and set up once.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.user.entity.JobLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择控件
 */
@SuppressLint("InflateParams")
public class LabLayout extends LinearLayout {

    public LabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LabLayout(Context context) {
        super(context);
        init(context);
    }

    Context context;
    WrapViewGroup wrapView;
    List<View> itemViews;
    Callback listener;

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.lib_label_view, this);
    }

    public void setData(List<JobLabel> list, boolean isCanGrab) {
        if (wrapView == null) {
            wrapView = findViewById(R.id.wrapViewGroup);
            wrapView.setViewMg(0);
        }
        if (itemViews == null) itemViews = new ArrayList<>();
        int n = itemViews.size();
        int size = 0;
        // A list shorter than the pool gives a negative size, and nothing is inflated.
        if (list != null) size = list.size() - n;

        if (size > 0) {// 需要扩充size个
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.lab_layout_item, null);
                itemViews.add(view);
                wrapView.addView(view);
            }
        }

        n = itemViews.size();

        for (int i = 0; i < n; i++) {
            View view = itemViews.get(i);
            // Views past the end of the list, or every view when the list is null, are hidden but
            // kept for later calls.
            if (list == null || i > list.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                TextView tv_content = view.findViewById(R.id.grab_tv);
                tv_content.setClickable(isCanGrab);
                tv_content.setText(list.get(i).label_name);
                // The label is stored as the tag, so the callback gets the tapped JobLabel itself.
                tv_content.setTag(list.get(i));
                tv_content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is read at tap time, so setMyListener can be called before or
                        // after setData.
                        if (listener == null) return;
                        listener.callback(v.getTag());
                    }
                });
                // setOnClickListener makes the view clickable again, so the flag is applied once
                // more to keep chips inert when isCanGrab is false.
                tv_content.setClickable(isCanGrab);
            }
        }
    }

    public void setMyListener(Callback listener) {
        this.listener = listener;
    }
}
