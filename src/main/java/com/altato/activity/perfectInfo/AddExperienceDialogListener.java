/*
 * Cancel listener of the continue dialog: it skips applying and opens the work-experience editor
 * with the activity's context and null and false arguments.
 */
package com.altato.activity.perfectInfo;

import com.altato.user.activity.AddWorkExperienceActivity;
import com.altato.user.dialog.ConfirmDialog;

class AddExperienceDialogListener implements ConfirmDialog.OnCancelListener {
	final ContinueDialogRunnable runnable;

	AddExperienceDialogListener(ContinueDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onCancel() {
		AddWorkExperienceActivity.start(runnable.activity.mContext, null, false);
	}
}
