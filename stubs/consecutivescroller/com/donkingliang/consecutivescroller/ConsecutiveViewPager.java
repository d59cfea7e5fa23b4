// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller): the ViewPager meant to sit in
// a ConsecutiveScrollerLayout. No such layout is used here, so it lays out and scrolls its pages as a
// plain ViewPager.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
