/*
 * A bar whose measured width is a percentage of the first positive width it is offered; its
 * children are not measured. setData stores the percentage, which applies at the next measure
 * pass. For example, a first width of 600 at progress 40 measures 600 * 40 / 100 = 240 wide.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProgressBarLayout extends LinearLayout {
    Context context;
    int progress;
    int maxWidth = 0;

    public ProgressBarLayout(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void setData(int progress) {
        this.progress = progress;
    }

    @SuppressLint("WrongCall")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Captured only once, so later measure passes offering a narrower width do not shrink the
        // 100% base.
        if ((maxWidth == 0)) {
            if (width > 0) {
                maxWidth = width;
            }
        }

        int barWidth = maxWidth * progress / 100;

        this.setMeasuredDimension(barWidth, height);
    }


}
