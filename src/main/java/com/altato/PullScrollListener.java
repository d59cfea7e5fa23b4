/*
 * Receives pull-down and pull-up events, each with the PullScrollView that raised it.
 */
package com.altato;

import com.altato.lib.PullScrollView;

public interface PullScrollListener {
    void onPullDown(PullScrollView pullScrollView);

    void onPullUp(PullScrollView pullScrollView);
}
