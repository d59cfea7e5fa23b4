package com.altato.activity.perfectInfo;

import com.altato.user.dialog.ConfirmDialog;

/**
 * OK on the continue dialog applies anyway, with the chosen work times.
 */
class ApplyDialogListener implements ConfirmDialog.OnOkListener {
	final ContinueDialogRunnable runnable;

	ApplyDialogListener(ContinueDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onOk() {
		runnable.activity.applyJob(runnable.jobId, runnable.workTimes);
	}
}
