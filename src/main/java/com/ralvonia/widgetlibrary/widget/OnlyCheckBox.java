package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * A single check box (the login agreement tick), wrapped so that a larger area can forward its clicks to it.
 */
public class OnlyCheckBox extends FrameLayout {

    private final CheckBox checkBox;

    public OnlyCheckBox(Context context) {
        this(context, null);
    }

    public OnlyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBox = new CheckBox(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
