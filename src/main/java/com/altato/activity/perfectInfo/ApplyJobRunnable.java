package com.altato.activity.perfectInfo;

/**
 * Posted once the resume check passes; it applies with no work times.
 */
class ApplyJobRunnable implements Runnable {
	final ResumeCheckCallback callback;

	ApplyJobRunnable(ResumeCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.applyJob(callback.jobId, null);
	}
}
