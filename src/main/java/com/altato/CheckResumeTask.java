/*
 * First background step of an apply. It loads the resume detail and, for accurate jobs, the dates
 * this resume may apply for, then posts ApplyAfterLoadRunnable to go on to the limit check. Either
 * failed request shows the error as a toast, closes the loading dialog and ends the flow.
 */
package com.altato;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.user.entity.ResultData;

import java.util.List;

class CheckResumeTask implements Runnable {
    final JobApplyManager manager;
    final ApplyJobInfo applyJobInfo;

    CheckResumeTask(JobApplyManager manager, ApplyJobInfo applyJobInfo) {
        this.manager = manager;
        this.applyJobInfo = applyJobInfo;
    }

    @Override
    public void run() {
        // Shows the loading dialog directly when already on the main thread, otherwise posts
        // ShowLoadingRunnable, because a dialog has to be shown from the main thread.
        boolean onMainThread = AppUtils.isMainThread();
        if (onMainThread)
            DialogUtil.showLoadingDialog(manager.context, false, "加载中...");
        else
            manager.handler.post(new ShowLoadingRunnable(this));
        ResumeDetail detailInfo = null;

        ResultData queryResult = ServerApi.getResumeDetail(manager.context, manager.handler);
        if (!queryResult.isSucc) {
            ToastUtils.showShortToastAsync(manager.context, queryResult.err, manager.handler);
            DialogUtil.dismissLoadingDialog(manager.handler);
            return;
        }
        detailInfo = (ResumeDetail) queryResult.oData;

        // Only accurate jobs need the date query, and its request needs the resume_id from the
        // detail just loaded.
        boolean isAccurate = AccurateJobType.Yes == AccurateJobType.valueOf(applyJobInfo.parttime_job.is_accurate_job);
        List<Long> canSelectData = null;
        ResultData result = null;
        if (isAccurate) {
            result = ServerApi.queryJobCanApplyDate(manager.context,
                    manager.handler, applyJobInfo.parttime_job.job_id, detailInfo.resume_id);
            if (!result.isSucc) {
                DialogUtil.dismissLoadingDialog(manager.handler);
                ToastUtils.showLongToastAsync(manager.context, result.err, manager.handler);
                return;
            }
            // Unchecked cast of the query result. These are the allowed dates later given to the
            // date picker; the list stays null for non-accurate jobs.
            canSelectData = (List<Long>) result.oData;
        }
        manager.handler.post(new ApplyAfterLoadRunnable(this, canSelectData, isAccurate));

    }
}
