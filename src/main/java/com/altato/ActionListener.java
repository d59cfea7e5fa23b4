/*
 * Callback that receives a non-null FloatingView when an event fires.
 */
package com.altato;

import androidx.annotation.NonNull;

public interface ActionListener {
    void onEvent(@NonNull FloatingView seg);
}
