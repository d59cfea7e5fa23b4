/*
 * A ScrollView that records its first laid-out height as a baseline. It hides the registered
 * bottom view whenever its height differs from that baseline, for example when a keyboard shrinks
 * it, and shows the view again once the height returns.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class KeyboardScrollView extends ScrollView {

    public KeyboardScrollView(Context context) {
        super(context);
    }

    public KeyboardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int initialHeight = 0;

    @SuppressLint("NewApi")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 && initialHeight == 0) {
            initialHeight = h;
        }
        // With no bottom view set, only the baseline and the delayed scroll apply.
        if (bottomView != null && initialHeight != 0) {
            if (initialHeight == h) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
        }
        // After every size change, 50 ms later, it scrolls to a vertical offset equal to the
        // baseline height, which ScrollView clamps to its scrollable range.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, initialHeight);
            }
        }, 50L);
    }

    View bottomView;

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

}
