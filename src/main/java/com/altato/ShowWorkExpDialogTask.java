/*
 * Main-thread runnable that shows the work-experience prompt as a CommonDialog in the manager's
 * fragmentManager. WorkExpDialogListener then either submits the application with stuWorkTimes or
 * opens the add-experience page.
 */
package com.altato;

import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;

class ShowWorkExpDialogTask implements Runnable {
    final JobApplyManager manager;
    final ApplyJobInfo applyJobInfo;
    final long[] stuWorkTimes;

    ShowWorkExpDialogTask(JobApplyManager manager, ApplyJobInfo applyJobInfo, long[] stuWorkTimes) {
        this.manager = manager;
        this.applyJobInfo = applyJobInfo;
        this.stuWorkTimes = stuWorkTimes;
    }

    @Override
    public void run() {
        CommonDialog commonDialog = CommonDialog.newInstance("完善工作经历可以大大提升您的录取率哦",
                "继续投递",
                "立即完善");
        commonDialog.setOnDialogButtonClickListener(new WorkExpDialogListener(this));
        // fragmentManager is whatever the last startApplyFlow or loadJobDetail call set.
        commonDialog.show(manager.fragmentManager,
                "dialog_common");
    }
}
