/*
 * A title bar built from a layout: a start image, a title and an end slot that shows either text
 * or an image. The constructor reads styled XML attributes into fields, then initViews inflates
 * the layout, applies them and wires click handlers. The start image runs the back listener if one
 * is set and otherwise finishes the host Activity; the end text and end image call their own
 * listeners when set. The setters change views after construction and rely on initViews having
 * run, which every constructor does.
 */
package com.ralvonia.widgetlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.R;

public class AppBarTitle extends LinearLayout {

    /**
     * 默认结束View显示样式(文字)
     */
    private final static int END_TYPE_TEXT = 0;

    private Context context;
    private ImageView ivClose;//默认为返回图标，如果设置了图标id，则改为对应图标
    private TextView tvTitle;
    private TextView tvEnd;
    private ImageView ivEnd;
    private int startSrc;
    private int secondSrc;
    private String title;
    private String endText;
    private int titleColor;
    private int endColor;
    private int endSrc;
    private int endType = END_TYPE_TEXT;

    public AppBarTitle(Context context) {
        this(context, null);
    }

    public AppBarTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes come from the XML and the default style; the TypedArray must be recycled once
        // the reads are done, as below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppBarTitle, defStyleAttr, 0);
        title = a.getString(R.styleable.AppBarTitle_bt_title);
        titleColor = a.getColor(R.styleable.AppBarTitle_bt_title_color, Color.BLACK);
        // Missing attributes fall back: start icon to ic_back, end and second icons to -1, which
        // later means no image, and both colors to black.
        startSrc = a.getResourceId(R.styleable.AppBarTitle_bt_start_src, R.drawable.ic_back);
        endSrc = a.getResourceId(R.styleable.AppBarTitle_bt_end_src, -1);
        secondSrc = a.getResourceId(R.styleable.AppBarTitle_bt_second_src, -1);
        endText = a.getString(R.styleable.AppBarTitle_bt_end_text);
        endColor = a.getColor(R.styleable.AppBarTitle_bt_end_color, Color.BLACK);
        endType = a.getInt(R.styleable.AppBarTitle_bt_end_type, END_TYPE_TEXT);
        a.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_app_bar_title, this);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvEnd = findViewById(R.id.tv_end);
        ivEnd = findViewById(R.id.iv_end);
        ivClose.setImageResource(startSrc);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        // Text mode shows the end text only when it is non-empty and hides it otherwise; image
        // mode shows the end image only when a resource id was given, leaving both views at their
        // layout visibility otherwise.
        if (endType == END_TYPE_TEXT) {
            if (!TextUtils.isEmpty(endText)) {
                tvEnd.setText(endText);
                tvEnd.setTextColor(endColor);
                tvEnd.setVisibility(VISIBLE);
            } else {
                tvEnd.setVisibility(GONE);
            }
        } else {
            if (endSrc != -1) {
                ivEnd.setVisibility(VISIBLE);
                ivEnd.setImageResource(endSrc);
            }
        }

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onClick();
                } else {
                    // With no listener, back finishes the screen only if the view was built with
                    // an Activity context; any other context makes the click do nothing.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
            }
        });

        tvEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBarEndTextClickListener != null) {
                    onBarEndTextClickListener.onClick();
                }
            }
        });

        ivEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBarLastImageViewClickListener != null) {
                    onBarLastImageViewClickListener.onClick();
                }
            }
        });
    }

    /**
     * Same effect as setIvStartResId.
     */
    public void setIvBarStart(int barStartResId) {
        ivClose.setImageResource(barStartResId);
    }

    public void setIvStartBitmap(Bitmap bitmap) {
        ivClose.setImageBitmap(bitmap);
    }

    public void setIvStartDrawable(Drawable drawable) {
        ivClose.setImageDrawable(drawable);
    }

    public void setIvStartResId(int startResId) {
        ivClose.setImageResource(startResId);
    }

    /**
     * Clicks read the listener fields when they happen, so these can be set at any time, a later
     * call replaces the earlier listener, and for the back button null restores finishing the
     * Activity.
     */
    public void setOnBackClickListener(OnAppBarClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setOnBarEndTextClickListener(OnAppBarClickListener onBarEndTextClickListener) {
        this.onBarEndTextClickListener = onBarEndTextClickListener;
    }

    public void setOnBarLastImageViewClickListener(OnAppBarClickListener onBarLastImageViewClickListener) {
        this.onBarLastImageViewClickListener = onBarLastImageViewClickListener;
    }

    public void setOnBarLastSecondImageViewClickListener(OnAppBarClickListener barLastSecondImageViewClickListener) {
        this.onBarLastSecondImageViewClickListener = barLastSecondImageViewClickListener;
    }

    private OnAppBarClickListener onBackClickListener;
    private OnAppBarClickListener onBarEndTextClickListener;
    private OnAppBarClickListener onBarLastImageViewClickListener;
    private OnAppBarClickListener onBarLastSecondImageViewClickListener;

    public interface OnAppBarClickListener {
        void onClick();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The value is passed to setTextColor as a color int.
     */
    public void setTitleColor(int resId) {
        tvTitle.setTextColor(resId);
    }

    public void setEndTextColor(int resId) {
        tvEnd.setTextColor(resId);
    }

    /**
     * Sets the end image but not its visibility, which stays as initViews left it.
     */
    public void setIvLast(int id) {
        ivEnd.setImageResource(id);
    }

    /**
     * Takes android.view.Gravity constants and positions the text inside the title view.
     */
    public void setTitleGravity(int gravity) {
        tvTitle.setGravity(gravity);
    }


}
