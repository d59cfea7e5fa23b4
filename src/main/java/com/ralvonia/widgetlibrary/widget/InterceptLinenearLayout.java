/*
 * Lets a listener decide, for each touch event, whether this LinearLayout takes the gesture away
 * from its children. When there is no listener, or the listener returns false, the normal
 * LinearLayout interception decides. Every constructor centers the children horizontally.
 */
package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptLinenearLayout extends LinearLayout {

    private InterceptListener interceptListener;

    public InterceptLinenearLayout(@NonNull Context context) {
        super(context);
        // Runs after super has read the attributes, so it replaces any gravity set in XML.
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public InterceptLinenearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public InterceptLinenearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_HORIZONTAL);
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
     * Same contract as the listener in InterceptFrameLayout, declared as a separate type for this
     * layout.
     */
    public interface InterceptListener {
        boolean onIntercept(MotionEvent ev);
    }

}
