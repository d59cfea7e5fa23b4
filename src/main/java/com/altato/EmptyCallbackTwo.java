/*
 * No-op Callback that PerfectLimitRunnable passes to navigateTo; it holds that runnable but
 * ignores the value it receives.
 */
package com.altato;

class EmptyCallbackTwo implements Callback {
    final PerfectLimitRunnable runnable;

    EmptyCallbackTwo(PerfectLimitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void callback(Object value) {
    }
}
