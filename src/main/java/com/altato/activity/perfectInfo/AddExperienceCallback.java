/*
 * Opens the add-work-experience screen when the complete-info dialog is cancelled, passing the
 * task activity's context, null and false.
 */
package com.altato.activity.perfectInfo;

import com.altato.user.activity.AddWorkExperienceActivity;
import com.altato.user.dialog.ConfirmDialog;

class AddExperienceCallback implements ConfirmDialog.OnCancelListener {

    final ShowCompleteInfoTask task;

    AddExperienceCallback(ShowCompleteInfoTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        AddWorkExperienceActivity.start(task.activity.mContext, null, false);
    }
}
