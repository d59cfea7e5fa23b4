/*
 * Main-thread step posted by CheckApplyLimitsTask when the basic-info check returns result 0. It
 * registers a no-op result callback, closes the loading dialog and opens PerfectBasicInfoActivity
 * with the check response, the job and the chosen dates.
 */
package com.altato;

import com.altato.activity.perfectInfo.PerfectBasicInfoActivity;
import com.altato.user.entity.ResumeBaseResponse;

class PerfectBasicInfoRunnable implements Runnable {
    final CheckApplyLimitsTask task;
    final ResumeBaseResponse baseResponse;

    PerfectBasicInfoRunnable(CheckApplyLimitsTask task, ResumeBaseResponse baseResponse) {
        this.task = task;
        this.baseResponse = baseResponse;
    }

    @Override
    public void run() {
        // navigateTo comes before startWithJob, so the callback is in place before the activity
        // opens.
        task.manager.navigateTo(PerfectBasicInfoActivity.class,
                new EmptyCallback(this), true);
        DialogUtil.dismissLoadingDialog(task.manager.handler);
        PerfectBasicInfoActivity.startWithJob(task.manager.context, baseResponse, task.applyJobInfo,
                task.selectWorkTimeLong, false);
    }
}
