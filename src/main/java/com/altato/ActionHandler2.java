/*
 * Declares one callback that receives a non-null FloatingView to act on.
 */
package com.altato;

import androidx.annotation.NonNull;

public interface ActionHandler2 {

    void handle(@NonNull FloatingView floatingView);
}
