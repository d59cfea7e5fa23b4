package com.altato.activity.perfectInfo;

/**
 * Posted once the resume check passes; it applies with the chosen work times.
 */
class ApplyJobRunnable implements Runnable {
	final ResumeCheckCallback callback;

	ApplyJobRunnable(ResumeCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.applyJob(callback.jobId, callback.workTimes);
	}
}
