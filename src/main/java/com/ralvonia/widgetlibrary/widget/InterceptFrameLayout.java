/*
 * Lets a listener decide, for each touch event, whether this FrameLayout takes the gesture away
 * from its children. When there is no listener, or the listener returns false, the normal
 * FrameLayout interception decides.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptFrameLayout extends FrameLayout {

    private InterceptListener interceptListener;

    public InterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this layout take over the rest of the gesture, and the children
        // receive ACTION_CANCEL.
        if (interceptListener != null && interceptListener.onIntercept(ev)) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Passing null removes the listener and brings back the default interception.
     */
    public void setInterceptTouchEventListener(InterceptListener listener) {
        this.interceptListener = listener;
    }

    /**
     * Return true to take the gesture away from the children for the event passed in.
     */
    public interface InterceptListener {
        boolean onIntercept(MotionEvent ev);
    }

}
