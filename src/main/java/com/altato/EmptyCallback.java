/*
 * No-op Callback that PerfectBasicInfoRunnable passes to navigateTo; it holds that runnable but
 * ignores the value it receives.
 */
package com.altato;

class EmptyCallback implements Callback {
    final PerfectBasicInfoRunnable runnable;

    EmptyCallback(PerfectBasicInfoRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void callback(Object value) {
    }
}
