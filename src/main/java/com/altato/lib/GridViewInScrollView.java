/*
 * Makes a GridView measure tall enough for all its rows, so an enclosing scroll container scrolls
 * it as one block instead of the grid scrolling on its own.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 继承GridView，重写onMeasure方法，使其在ScrollView中完整展开
 *
 */
public class GridViewInScrollView extends GridView {

    public GridViewInScrollView(Context context) {
        super(context);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge limit lets GridView report the full height of its content.
        // The value is shifted right by two because the top two bits of a MeasureSpec hold the
        // mode, and the size must fit in the remaining 30 bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
