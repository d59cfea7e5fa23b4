/*
 * A single tab of the drop-down menu: an inflated title and arrow image whose text, color and
 * arrow are set through the setData overloads. The selected flag is only a stored value changed by
 * setIsSel; no setData call reads or updates it.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;

public class DropDownMenuTopItemLayout extends LinearLayout {

    private TextView titleView;
    private MyImageView arrowView;
    private boolean selected;

    public DropDownMenuTopItemLayout(Context context) {
        super(context);
        initView();
    }

    public DropDownMenuTopItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The inflated layout must provide tv_desc and img_arrow, or the setters throw
        // NullPointerException.
        LayoutInflater.from(getContext()).inflate(R.layout.item_drop_down_menu_top, this);
        titleView = findViewById(R.id.tv_desc);
        arrowView = findViewById(R.id.img_arrow);
    }

    public boolean isSel(){
        return selected;
    }

    /**
     * The color goes straight to TextView.setTextColor, so callers pass a resolved color int, as
     * DropDownMenu does.
     */
    public void setData(String title, int titleColorId, int arrowDrawableId) {
        titleView.setText(title);
        titleView.setTextColor(titleColorId);
        arrowView.setImageResource(arrowDrawableId);
    }

    public void setData(int titleColorId, int arrowDrawableId) {
        titleView.setTextColor(titleColorId);
        arrowView.setImageResource(arrowDrawableId);
    }

    public void setDataArrow(int arrowDrawableId) {
        arrowView.setImageResource(arrowDrawableId);
    }

    public void setData(String title) {
        titleView.setText(title);
    }

    public void setData(String title, int titleColorId) {
        titleView.setText(title);
        titleView.setTextColor(titleColorId);
    }

    public void setIsSel(boolean isSel) {
        this.selected = isSel;
    }

}
