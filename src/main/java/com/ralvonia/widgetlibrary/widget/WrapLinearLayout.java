package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.altato.lib.WrapViewGroup;

/**
 * The wrapping row layout of the ad position block: WrapViewGroup under the name its layout uses.
 */
public class WrapLinearLayout extends WrapViewGroup {

    public WrapLinearLayout(Context context) {
        super(context);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
