/*
 * Main-thread step posted by CheckResumeTask. It hands the job, the allowed dates (null for
 * non-accurate jobs) and the accuracy flag to the manager's checkApplyLimits.
 */
package com.altato;

import java.util.List;

class ApplyAfterLoadRunnable implements Runnable {
    final CheckResumeTask task;
    final List<Long> canSelectData;
    final boolean isAccurate;

    ApplyAfterLoadRunnable(CheckResumeTask task, List<Long> canSelectData, boolean isAccurate) {
        this.task = task;
        this.canSelectData = canSelectData;
        this.isAccurate = isAccurate;
    }

    @Override
    public void run() {
        task.manager.checkApplyLimits(task.applyJobInfo, canSelectData, isAccurate);
    }
}
