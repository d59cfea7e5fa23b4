/*
 * RelativeLayout that inflates a layout holding a RecyclerView and a FrameLayout, then gives the
 * RecyclerView a vertical LinearLayoutManager. setData hands off to refresh.
 */
package com.altato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotro.jkzhaopin.R;

public class CityLinkageView extends RelativeLayout {
    private Context context;
    private RecyclerView firstList;
    private FrameLayout secondContainer;
    private LinearLayoutManager layoutManager;
    public CityLinkageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CityLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CityLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attached to this view, so the findViewById calls below find rv_first and fl_second among
        // its children.
        LayoutInflater.from(context).inflate(R.layout.widget_city_list_view,this);
        firstList = findViewById(R.id.rv_first);
        secondContainer = findViewById(R.id.fl_second);
        // A RecyclerView lays out no items until it has a layout manager, and this default one is
        // vertical.
        layoutManager = new LinearLayoutManager(context);
        firstList.setLayoutManager(layoutManager);
    }

    private void refresh(){

    }




    public void setData() {
        refresh();
    }
}
