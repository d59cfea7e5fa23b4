/*
 * A ViewPager that returns false instead of propagating the IllegalArgumentException its base
 * touch interception can throw. While a touch is in progress on it, it also turns off the gestures
 * of the BaseActivity it was given. Gesture toggling happens only after setBaseActivity; without
 * an activity, touches pass straight to ViewPager.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.altato.activity.BaseActivity;

public class HackyViewPager extends ViewPager {

    BaseActivity activity;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Swallow the exception and don't intercept.
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (activity != null) {
            // Gestures are turned off on the first finger down and back on at up or cancel; moves
            // and other actions leave the state unchanged.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                activity.setEnableGesture(false);
            } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                activity.setEnableGesture(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBaseActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
