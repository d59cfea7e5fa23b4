/*
 * Main-thread step after the limit check. It chooses the next step from the job's accuracy and the
 * check result.
 */
package com.altato;

import com.altato.activity.perfectInfo.PerfectLimitActivity;
import com.altato.user.entity.ResumeFieldsResult;

class PerfectLimitRunnable implements Runnable {
    final CheckApplyLimitsTask task;
    final ResumeFieldsResult applyResumeFieldsResult;

    PerfectLimitRunnable(CheckApplyLimitsTask task, ResumeFieldsResult applyResumeFieldsResult) {
        this.task = task;
        this.applyResumeFieldsResult = applyResumeFieldsResult;
    }

    @Override
    public void run() {
        // Accurate jobs go through handleApplyResult, which itself handles result 0 or shows the
        // date picker.
        if (task.isAccurateJob) {
            task.manager.handleApplyResult(task.applyJobInfo, applyResumeFieldsResult, task.selectWorkTimeLong);
        } else if (applyResumeFieldsResult.result == 0) //完善资料未完整
        {
            DialogUtil.dismissLoadingDialog(task.manager.handler);

            task.manager.navigateTo(PerfectLimitActivity.class, new EmptyCallbackTwo(this), true);
            DialogUtil.dismissLoadingDialog(task.manager.handler);
            PerfectLimitActivity.start(task.manager.context, applyResumeFieldsResult, task.applyJobInfo,
                    task.selectWorkTimeLong, false, null, null, 0, false);
        } else {
            // All fields are complete: the precise check runs with null work times, so submitApply
            // later sends no stu_work_time.
            task.manager.checkPreciseResume(task.applyJobInfo, null);
        }
    }
}
