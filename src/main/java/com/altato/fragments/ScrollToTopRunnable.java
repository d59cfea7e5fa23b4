/*
 * Posted after each first-page request that succeeds. It jumps the job list to its first row only
 * when the callback was created with scrollToTop set.
 */
package com.altato.fragments;

class ScrollToTopRunnable implements Runnable {
    ScrollToTopRunnable(JobListCallback jobListCallback) {
        callback = jobListCallback;
    }

    final JobListCallback callback;

    @Override
    public void run() {
        if (callback.scrollToTop)
            callback.fragment.dataListView.setSelection(0);
    }
}
