package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ConsecutiveViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // With EXACTLY the spec size wins. With AT_MOST the child height is capped at it, and
        // UNSPECIFIED uses the child height. With no child the height is 0 unless the spec is
        // EXACTLY.
        if (specMode != MeasureSpec.EXACTLY) {
            int childHeight = view != null ? view.getMeasuredHeight() : 0;

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(childHeight, specSize);
            } else {
                result = childHeight;
            }
        } else {
            result = specSize;
        }

        return result;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The current page is re-measured with the pager's own specs, so the pager's height
        // follows that page.
        View child = getCurrentPage();
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    /**
     * The child that shows the current item, or null. Pages stay in the order they were added, so
     * a child's index is not its page position; ViewPager keeps the position in each page's
     * LayoutParams, in a field it does not expose.
     */
    private View getCurrentPage() {
        try {
            Field position = LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!lp.isDecor && position.getInt(lp) == getCurrentItem()) {
                    return getChildAt(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
