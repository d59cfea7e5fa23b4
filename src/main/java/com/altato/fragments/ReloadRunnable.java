/*
 * Posted after a completed base-info check. It starts the job-list load with the flags saved on
 * the callback, now that perfectInfoType is set.
 */
package com.altato.fragments;

class ReloadRunnable implements Runnable {
    ReloadRunnable(BaseInfoCheckCallback baseInfoCheckCallback){
        callback = baseInfoCheckCallback;
    }

    final BaseInfoCheckCallback callback;
    @Override
    public void run(){
        callback.fragment.loadJobsInternal(callback.showLoading,callback.useCache,callback.scrollToTop);
    }
}
