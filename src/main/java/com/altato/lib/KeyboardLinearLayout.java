/*
 * Works out whether the soft keyboard is showing from height changes. The first height that
 * arrives with oldh 0 becomes the baseline; any later height that differs from it is reported as
 * keyboard shown, and a return to it as hidden.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.altato.KeyboardListener;

public class KeyboardLinearLayout extends LinearLayout {

    public KeyboardLinearLayout(Context context) {
        super(context);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int initialHeight = 0;

    @SuppressLint("NewApi")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 && initialHeight == 0) {
            initialHeight = h;
        } else if (initialHeight != 0) {
            // Changes that happen before a listener is set are dropped, not queued, though the
            // baseline is still kept.
            if (listener == null) return;
            if (initialHeight != h) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    KeyboardListener listener;

    public void setKeyboardScrollInterface(KeyboardListener listener) {
        this.listener = listener;
    }

}
