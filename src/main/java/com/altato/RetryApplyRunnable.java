package com.altato;

/**
 * Submits from the main thread with the task's work days; submitApply starts its own thread.
 */
class RetryApplyRunnable implements Runnable {
    final PreciseResumeCheckTask task;

    RetryApplyRunnable(PreciseResumeCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.manager.submitApply(task.applyJobInfo, task.stuWorkTimes);
    }
}
