package com.altato.activity.perfectInfo;

import com.altato.user.dialog.ConfirmDialog;

/**
 * Builds the continue-or-complete dialog for jobId. OK applies without work dates; cancel leads to
 * adding work experience.
 */
class ShowCompleteInfoTask implements Runnable {

    final PerfectBasicInfoActivity activity;
    final int jobId;

    ShowCompleteInfoTask(PerfectBasicInfoActivity activity, int jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public void run() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity.mContext, "继续投递", "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
        confirmDialog.setOkListener(new ConfirmCertCallback(this));
        confirmDialog.setCancelListener(new AddExperienceCallback(this));
    }
}
