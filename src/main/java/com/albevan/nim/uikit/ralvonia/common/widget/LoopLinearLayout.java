/*
 * A LinearLayout whose children are moved sideways by direct layout() calls to build an endless
 * scrolling row: the remaining children shift by the scroll amount, while the given overscroll
 * views jump by the combined width of the rest and land on the opposite side.
 */
package com.albevan.nim.uikit.ralvonia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 无限循环的LinearLayout
 */

public class LoopLinearLayout extends LinearLayout {


    public LoopLinearLayout(Context context) {
        this(context, null);
    }


    public LoopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void shiftChildrenRight(List<View> OverscrollViews, int mScroller) {
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (!OverscrollViews.contains(child)) {
                // Margins are included so the jump covers each child's full occupied width; the
                // cast relies on LinearLayout's layout params extending MarginLayoutParams.
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                totalWidth += child.getWidth() + lp.leftMargin + lp.rightMargin;
                child.layout(child.getLeft() + mScroller, child.getTop(),
                        child.getRight() + mScroller, child.getBottom());
            }
        }
        // Example: two remaining children 100 px wide with 10 px margins on each side and
        // mScroller 5 give totalWidth 240; those children move 5 px right and each overscroll view
        // moves 240 px left, without the scroll offset.
        for (View view : OverscrollViews) {
            view.layout(view.getLeft() - totalWidth, view.getTop(),
                    view.getRight() - totalWidth, view.getBottom());
        }
    }


    public void shiftChildrenLeft(List<View> OverscrollViews, int mScroller) {
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (!OverscrollViews.contains(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                totalWidth += child.getWidth() + lp.leftMargin + lp.rightMargin;
                child.layout(child.getLeft() - mScroller, child.getTop(), child.getRight() - mScroller, child.getBottom());
            }
        }
        for (View view : OverscrollViews) {
            view.layout(view.getLeft() + totalWidth, view.getTop(), view.getRight() + totalWidth, view.getBottom());
        }

    }
}
