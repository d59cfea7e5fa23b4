// Stand-in for SwipeBackLayout (the swipe-back library, here under the package the code imports): a
// layout that takes over an Activity's window content. A drag from the left edge slides the content
// to the right; released past a third of the width (or flung right) it slides out and the Activity
// finishes, otherwise it slides back.
package com.ralvonia.widgetlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (contentView != null) {
                    dragHelper.captureChildView(contentView, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int left = xvel > 0 || child.getLeft() > getWidth() / 3 ? getWidth() : 0;
                dragHelper.settleCapturedViewAt(left, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the Activity's window content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        contentView = content;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
