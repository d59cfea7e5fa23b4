/*
 * ViewPager that can be locked: while it is locked, arrow scrolling and touch interception are
 * refused and a fake drag is held open. Exceptions from the base touch handling are swallowed.
 */
package com.altato.fragment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能描述：自定义ViewPager
 */

public class ViewPagerCompat extends ViewPager {
    private boolean touchLocked = false;   //the view can not be touched

    public ViewPagerCompat(Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean arrowScroll(int i) {
        if (touchLocked) {
            return false;
        } else if (i != 17 && i != 66) {
            return false;
        } else {
            return super.arrowScroll(i);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (touchLocked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An exception from the base touch handling is caught, and the event is then reported as
        // not consumed.
        boolean isSuccess = false;
        try {
            isSuccess = super.onTouchEvent(ev);
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * The checks keep the fake drag paired: beginFakeDrag runs only when none is active, and
     * endFakeDrag runs only while one is.
     */
    public void setViewTouchMode(boolean locked) {
        if (locked && !isFakeDragging()) {
            beginFakeDrag();
        } else if (!locked && isFakeDragging()) {
            endFakeDrag();
        }
        touchLocked = locked;
    }
}
