package com.altato.activity.perfectInfo;

import com.altato.user.dialog.ConfirmDialog;

/**
 * Builds the continue-or-complete dialog for jobId. OK applies with the chosen work dates; cancel leads to
 * adding work experience.
 */
class ShowCompleteInfoTask implements Runnable {

    final PerfectBasicInfoActivity activity;
    final int jobId;
    final long[] workTimes;

    ShowCompleteInfoTask(PerfectBasicInfoActivity activity, int jobId, long[] workTimes) {
        this.activity = activity;
        this.jobId = jobId;
        this.workTimes = workTimes;
    }

    @Override
    public void run() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity.mContext, "继续投递", "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
        confirmDialog.setOkListener(new ConfirmCertCallback(this));
        confirmDialog.setCancelListener(new AddExperienceCallback(this));
    }
}
