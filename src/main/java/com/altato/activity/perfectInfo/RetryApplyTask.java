package com.altato.activity.perfectInfo;

/**
 * Posted when the precise check passes; applies for the task's job with its chosen work dates.
 */
class RetryApplyTask implements Runnable {

    final PreciseResumeCheckTask task;

    RetryApplyTask(PreciseResumeCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.applyJob(task.jobId, task.workTimes);
    }
}
