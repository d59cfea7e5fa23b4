package com.ralvonia.widgetlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds an activity's content and closes the activity when the content is dragged off to the right from the
 * left edge.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (content != null) {
                    dragHelper.captureChildView(content, pointerId);
                }
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                boolean close = child.getLeft() > getWidth() / 2;
                dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                invalidate();
                if (close && activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the activity's content into this layout, which takes its place under the window's decor. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(event);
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
