/*
 * One tab of DropDownMenu: inflates item_drop_down_menu_top into itself and offers setters that
 * change the title text, its color and the arrow image separately, so a caller can swap only the
 * arrow while keeping a highlighted color. It also carries a selection flag that DropDownMenu
 * writes and reads; the flag changes no drawing by itself.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public class DropDownMenuTopItemLayout extends LinearLayout {
    /**
     * Set through setIsSel and read through isSel; it is a private field apart from View's own
     * selected state.
     */
    private boolean selected;
    private TextView titleView;
    private MyImageView arrowView;

    public DropDownMenuTopItemLayout(Context context) {
        super(context);
        initView();
    }

    public DropDownMenuTopItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_drop_down_menu_top, this);
        titleView = findViewById(R.id.tv_desc);
        arrowView = findViewById(R.id.img_arrow);

    }


    public boolean isSel() {
        return selected;
    }

    public void setData(String str) {
        titleView.setText(str);
    }

    public void setData(String str, int color) {
        titleView.setText(str);
        titleView.setTextColor(color);
    }

    public void setData(String str, int color, int drawableId) {
        titleView.setText(str);
        titleView.setTextColor(color);
        arrowView.setImageResource(drawableId);
    }

    public void setData(int color, int drawableId) {
        titleView.setTextColor(color);
        arrowView.setImageResource(drawableId);
    }

    public void setDataArrow(int drawableId) {
        arrowView.setImageResource(drawableId);
    }

    public void setIsSel(boolean isSel) {
        this.selected = isSel;
    }

}
