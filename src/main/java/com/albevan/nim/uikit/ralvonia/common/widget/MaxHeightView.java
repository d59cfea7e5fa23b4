/*
 * A FrameLayout that caps its own measured height; the cap comes from a dimension attribute, a
 * fraction of the screen height (0.6 unless set), or the smaller of both. Each constructor reads
 * the attributes first and then calls clampMaxHeight, so the cap is fixed once at construction and
 * onMeasure only applies it.
 */
package com.albevan.nim.uikit.ralvonia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.albevan.nim.uikit.R;

public class MaxHeightView extends FrameLayout {

    private float heightRatio = 0.6f;
    private float maxHeight = 0;

    public MaxHeightView(Context context) {
        super(context);
        // Without attributes the cap is heightRatio times the screen height.
        clampMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        clampMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        clampMaxHeight();
    }

    /**
     * 获取屏幕高度
     */
    @SuppressWarnings("deprecation")
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 限制最大高度
     */
    private void clampMaxHeight() {
        // Example on a 2000 px screen with ratio 0.6: no dimen gives 1200, a dimen of 800 gives
        // 800, and a dimen of 1500 is lowered to 1200.
        if (maxHeight <= 0) {
            maxHeight = heightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, heightRatio
                    * getScreenHeight(getContext()));
        }
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightView);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxHeightView_mhv_HeightRatio) { // 设置最大高度占屏幕高度比例
                // The ratio and the dimen may appear in either order, because they are only
                // combined afterwards in clampMaxHeight.
                heightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == R.styleable.MaxHeightView_mhv_HeightDimen) { // 设置最大高度值，用dimen
                maxHeight = a.getDimension(attr, 0.0f);
            }
        }
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int h = size;
        // The size is lowered to maxHeight; an unspecified height is measured at most maxHeight.
        if (mode == MeasureSpec.EXACTLY) {
            h = size > maxHeight ? (int) maxHeight : size;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            h = (int) maxHeight;
        }
        if (mode == MeasureSpec.AT_MOST) {
            h = size > maxHeight ? (int) maxHeight : size;
        }
        // EXACTLY and AT_MOST keep their mode with the lowered size, e.g. AT_MOST 1500 becomes
        // AT_MOST 1200; the cast truncates fractional pixels.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h,
                mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
