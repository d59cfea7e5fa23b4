package com.altato;

/**
 * Callback for navigateTo that does nothing; the runnable it holds is not used.
 */
class EmptyCallbackTwo implements ResultCallback4 {
    final PerfectLimitRunnable runnable;

    EmptyCallbackTwo(PerfectLimitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void callback(Object value) {
    }
}
