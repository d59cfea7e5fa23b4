/*
 * Shows a list of JobLabel chips in a wrapping group and lets the user remove them. setData reuses
 * EditLabItemLayout views: it creates only as many new chips as the list outgrew the pool, binds
 * the first listSize chips and hides the rest. A chip's clear action removes its label from the
 * list given to setData, rebinds through setData again and then signals dataCallback.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.Callback;
import com.altato.SimpleCallback;
import com.altato.user.entity.JobLabel;

import java.util.ArrayList;
import java.util.List;

public class EditLabLayout extends LinearLayout {
    WrapViewGroup wrapViewGroup;
    Context context;
    List<JobLabel> labels;
    List<View> itemViews;
    SimpleCallback myListener;
    private Callback dataCallback;
    public EditLabLayout(Context context) {
        super(context);
        init(context);
    }

    public EditLabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.lib_label_view, this);
    }


    public void setData(List<JobLabel> list, Callback listener) {
        // Only the first non-null listener is kept; the internal rebind passes null, and later
        // calls cannot replace one already stored.
        if (dataCallback == null){
            dataCallback = listener;
        }

        labels = list;
        // The group is looked up, and setViewMg is called with 0, only on the first call.
        if (wrapViewGroup == null) {
            wrapViewGroup = findViewById(R.id.wrapViewGroup);
            wrapViewGroup.setViewMg(0);
        }

        if (itemViews == null) {
            itemViews = new ArrayList<>();
        }
        int itemViewSize = itemViews.size();
        int listSize = 0;
        if (labels != null) {
            listSize = labels.size();
        }

        // The pool only grows: with 5 chips and a 3-item list no chip is created and chips 3 and 4
        // are hidden; a null list hides them all.
        int changeSize = listSize - itemViewSize;
        if (changeSize > 0) {
            for (int i = 0; i < changeSize; i++) {
                EditLabItemLayout wvItemView = new EditLabItemLayout(context);
                itemViews.add(wvItemView);
                wrapViewGroup.addView(wvItemView);
            }
        }

        int sizeLess = itemViews.size();
        for (int i = 0; i < sizeLess; i++) {
            EditLabItemLayout wvItemView = (EditLabItemLayout) itemViews.get(i);
            if (i > listSize - 1) {
                wvItemView.setVisibility(View.GONE);
            } else {
                wvItemView.setVisibility(View.VISIBLE);
                wvItemView.setContent(labels.get(i));
                wvItemView.setClearLisner(new EditLabItemLayout.OnClearListener() {
                    @Override
                    public void onClear(JobLabel item) {
                        // Changes the caller's JobLabel and removes it from the same list object
                        // passed to setData, then refreshes from that list so later chips shift
                        // down; the callback receives null as its argument.
                        item.isSel = false;

                        labels.remove(item);
                        setData(labels, null);
                        if (dataCallback != null){
                            dataCallback.callback(null);
                        }
                    }
                });
            }
        }
    }

    public void setMyListener(SimpleCallback listener) {
        myListener = listener;
    }

}
