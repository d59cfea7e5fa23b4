/*
 * Describes a floating window with a non-null container, an optional flag listener and a
 * dismissible setting.
 */
package com.altato;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 浮动窗口
 */
public interface FloatingView {
    @NonNull
    ViewGroup getContainer();

    @Nullable
    FlagListener getFlagListener();

    FloatingView setDismissible(boolean dismiss);
}
