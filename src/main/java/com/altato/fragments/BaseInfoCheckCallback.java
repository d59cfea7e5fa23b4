/*
 * Runs the base-info check before each networked job load, stores its outcome in the fragment's
 * perfectInfoType and then starts the job-list load through loadJobsInternal. Both the success
 * path and the error path post a runnable that reloads with the same three flags, so the list
 * loads whatever the check returns.
 */
package com.altato.fragments;

import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.user.entity.ResumeBaseResponse;

import org.json.JSONObject;

class BaseInfoCheckCallback implements LifecycleCallback {
    final boolean showLoading;
    final boolean scrollToTop;
    final boolean useCache;
    final UserMainFragment fragment;

    BaseInfoCheckCallback(UserMainFragment fragment, boolean showLoading, boolean useCache, boolean scrollToTop) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.useCache = useCache;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public void onStart() throws Exception {
    }

    @Override
    public void onFinish() throws Exception {
        JSONObject jsonData = new JSONObject();
        ResumeBaseResponse result = (ResumeBaseResponse)
                fragment.requestJson("shijianke_baseInfoCheckService", jsonData, ResumeBaseResponse.class);
        if (!result.isSucc()) {
            AppUtils.logError(result.getAppErrDesc());
        }

        // Only a result of 0 passes the server's type through. Any other result resets
        // perfectInfoType to 0, and JobListCallback later copies that value onto one job of the
        // first page.
        if (result.result == 0) {
            fragment.perfectInfoType = result.type;
        } else {
            fragment.perfectInfoType = 0;
        }
        fragment.postTask(new ReloadRunnable(this));
    }

    @Override
    public void onError(String err) throws Exception {
        fragment.postTask(new ErrorReloadRunnable(this));
    }

    @Override
    public void onStop() throws Exception {
    }
}
