/*
 * Keeps one line scrolling as a marquee forever (repeat limit -1) by always reporting itself
 * focused, so the marquee runs without the view ever taking focus.
 */
package com.altato.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that keeps scrolling as a marquee without needing focus.
 */
public class CustomMarqueeTextView extends AppCompatTextView {

    public CustomMarqueeTextView(Context context) {
        this(context, null);
    }

    public CustomMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
