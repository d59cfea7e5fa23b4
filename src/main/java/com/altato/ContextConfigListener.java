/*
 * Callback handed a Context and a FloatingView to configure it.
 */
package com.altato;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextConfigListener {
    void onConfigure(@NonNull Context context, @NonNull FloatingView floatingView);
}
