/*
 * Inflates a layout with an icon and a title into this LinearLayout, and fills both from the
 * itv_src and itv_title attributes. The attribute-reading constructors set iconResId and title
 * before initView runs, because initView reads them right away. There are no setters, so the
 * content is fixed after construction.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;

public class IconTextVerticalView extends LinearLayout {


    private Context context;

    private ImageView iconView;
    private TextView titleView;

    private int iconResId;
    private String title;


    public IconTextVerticalView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public IconTextVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextVerticalView);
        // Without itv_src this is -1, and initView then hides the icon.
        iconResId = a.getResourceId(R.styleable.IconTextVerticalView_itv_src, -1);
        title = a.getString(R.styleable.IconTextVerticalView_itv_title);
        a.recycle();
        initView();
    }

    public IconTextVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The one-argument constructor leaves iconResId at 0 and title null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconTextVerticalView, defStyleAttr, 0);
        iconResId = a.getResourceId(R.styleable.IconTextVerticalView_itv_src, -1);
        title = a.getString(R.styleable.IconTextVerticalView_itv_title);
        a.recycle();
        initView();
    }



    private void initView(){
        // Passing this as the parent attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_icon_text_vertical, this);
        // Looked up only after inflation; both ids must exist in widget_icon_text_vertical.
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.tv_title);
        if (-1 == iconResId) {
            // INVISIBLE keeps the icon's space, so the title stays in the same place as when an
            // icon is shown.
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setImageResource(iconResId);
        }
        // A missing itv_title gives null, which TextView shows as empty text.
        titleView.setText(title);

    }
}
