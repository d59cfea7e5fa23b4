/*
 * Posted when the base-info check fails. It still starts the job-list load with the callback's
 * saved flags and leaves perfectInfoType as it was.
 */
package com.altato.fragments;

class ErrorReloadRunnable implements Runnable {
    ErrorReloadRunnable(BaseInfoCheckCallback baseInfoCheckCallback) {
        callback = baseInfoCheckCallback;
    }

    final BaseInfoCheckCallback callback;

    @Override
    public void run() {
        callback.fragment.loadJobsInternal(callback.showLoading, callback.useCache, callback.scrollToTop);
    }
}
