/*
 * Posted when the resume check asks for work experience; it builds a confirm dialog whose OK
 * listener applies with the stored job id and times, and whose cancel listener opens the
 * work-experience editor.
 */
package com.altato.activity.perfectInfo;

import com.altato.user.dialog.ConfirmDialog;

class ContinueDialogRunnable implements Runnable {
	final PerfectLimitActivity activity;
	final int jobId;
	final long[] workTimes;

	ContinueDialogRunnable(PerfectLimitActivity activity, int jobId, long[] workTimes) {
		this.activity = activity;
		this.jobId = jobId;
		this.workTimes = workTimes;
	}

	@Override
	public void run() {
		ConfirmDialog dialog = new ConfirmDialog(activity.mContext, "继续投递", "立即完善", "完善工作经历可以大大提升您的录取率哦", "");
		dialog.setOkListener(new ApplyDialogListener(this));
		dialog.setCancelListener(new AddExperienceDialogListener(this));
	}
}
