package com.albevan.nim.uikit.ralvonia.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal strip the chat header shows employers' avatars in.
 */
public class LoopScrollView extends HorizontalScrollView {
    public LoopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
