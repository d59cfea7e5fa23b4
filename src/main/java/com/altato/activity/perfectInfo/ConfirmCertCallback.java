package com.altato.activity.perfectInfo;

import com.altato.user.dialog.ConfirmDialog;

/**
 * OK on the complete-info dialog applies for the job with the chosen work dates.
 */
class ConfirmCertCallback implements ConfirmDialog.OnOkListener {

    final ShowCompleteInfoTask task;

    ConfirmCertCallback(ShowCompleteInfoTask task) {
        this.task = task;
    }

    @Override
    public void onOk() {
        task.activity.applyJob(task.jobId, task.workTimes);
    }
}
