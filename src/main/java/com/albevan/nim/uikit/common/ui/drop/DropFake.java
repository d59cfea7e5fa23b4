/*
 * A plain AppCompatTextView with no behaviour of its own, made from layout attributes.
 */
package com.albevan.nim.uikit.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread-count badge.
 */
public class DropFake extends AppCompatTextView {
    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
