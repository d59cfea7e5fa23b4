/*
 * Decides per gesture whether the scroll view takes touch events: it sums horizontal and vertical
 * finger travel from the down event on and lets children keep a gesture whose horizontal total is
 * larger. Each move it sees also logs the scroll offset and notifies the optional listener.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ralvonia.utillibrary.CommonUtil;

/**
 * 自定义可展示动画的滚动布局
 */

public class AnimationNestedScrollView extends ScrollView {
    /**
     * Absolute travel summed over the current gesture; both totals reset to zero on each down
     * event.
     */
    private float totalDeltaX;
    private float totalDeltaY;
    private float lastX;
    private float lastY;

    private OnScrollViewListener scrollListener;

    public interface OnScrollViewListener {
        void onScroll();
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.scrollListener = listener;
    }

    public AnimationNestedScrollView(Context context) {
        super(context);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写onInterceptTouchEvent，默认允许上下滑动。对于水平滑动交给内部控件处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Absolute values make back-and-forth motion count: moves of (+5,+2) then (-4,+3)
                // give X 9 and Y 5, so the check below returns false.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                //调试滚动距离
                CommonUtil.log(String.valueOf(AnimationNestedScrollView.this.getScrollY()));

                if (scrollListener != null) {
                    scrollListener.onScroll();
                }
                if (totalDeltaX > totalDeltaY) {
                    // Returning false leaves the event with the child; larger or equal vertical
                    // travel falls through to ScrollView's own intercept logic.
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
