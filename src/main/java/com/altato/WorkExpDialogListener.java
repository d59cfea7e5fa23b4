/*
 * Handles the two buttons of the work-experience dialog. The start button submits with the days
 * held by the task, and the end button opens AddWorkExperienceActivity without submitting.
 */
package com.altato;

import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.altato.user.activity.AddWorkExperienceActivity;

class WorkExpDialogListener implements CommonDialog.OnDialogButtonClickListener {
    final ShowWorkExpDialogTask task;

    WorkExpDialogListener(ShowWorkExpDialogTask task) {
        this.task = task;
    }

    /**
     * Goes on with the apply with the chosen work days.
     */
    @Override
    public void onStartBtnDefaultCancelClick(CommonDialog commonDialog) {
        // stuWorkTimes is null for non-accurate jobs, in which case no work days are sent.
        task.manager.submitApply(task.applyJobInfo, task.stuWorkTimes);
    }

    @Override
    public void onEndBtnDefaultConfirmClick(CommonDialog commonDialog) {
        // No submission happens on this path.
        AddWorkExperienceActivity.start(task.manager.context, null, false);
    }
}
