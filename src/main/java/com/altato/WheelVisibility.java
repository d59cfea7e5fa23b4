/*
 * Sets each given view to GONE, so it takes no layout space, and skips null entries.
 */
package com.altato;

import android.view.View;

public class WheelVisibility {
    public static void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
