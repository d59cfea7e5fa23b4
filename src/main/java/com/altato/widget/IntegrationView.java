/*
 * Task row that shows a value, a title and a status label. setData fills all three from a
 * TaskItem, and setComplete alone restyles the status between done and to-do.
 */
package com.altato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.TaskItem;

public class IntegrationView extends RelativeLayout {
    private Context context;
    private TextView valueView;
    private TextView titleView;
    private TextView statusView;

    /**
     * Set only by the two-argument constructor, from attribute index 0, and null otherwise.
     */
    private String titleText;
    public IntegrationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public IntegrationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView so the title is ready when the views are bound.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.IntegrationView);
        titleText = array.getString(0);
        array.recycle();
        this.context = context;
        initView();
    }

    public IntegrationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_integration,this);
        valueView = findViewById(R.id.tv_num);
        titleView = findViewById(R.id.tv_title);
        statusView = findViewById(R.id.tv_status);
        // Shows the attribute title only; setData later overwrites it with the task name.
        titleView.setText(titleText);
    }



    /**
     * When done, shows 已完成 in the tip color with no background; when not done, shows 去完成 in the
     * main color over a selector drawable.
     */
    public void setComplete(boolean complete){
        if(complete){
            statusView.setText("已完成");
            statusView.setTextColor(ContextCompat.getColor(context,R.color.integration_tip));
            statusView.setBackground(null);
        }else {
            statusView.setText("去完成");
            statusView.setTextColor(ContextCompat.getColor(context,R.color.integration_main));
            statusView.setBackground(ContextCompat.getDrawable(context,R.drawable.view_integration_complete_selector));
        }
    }

    public void setData(TaskItem taskItem){
        // Only a status of exactly 1 counts as complete, so 0, 2 or any other value shows the
        // to-do style.
        setComplete(taskItem.taskCompletionStatus==1);
        titleView.setText(taskItem.taskName);
        valueView.setText(taskItem.taskIntegralTotal);

    }
}
