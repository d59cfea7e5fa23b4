package com.altato.user.activity;

import com.ralvonia.utillibrary.ToastUtils;

/**
 * Updates the job's apply status and the action buttons after the
 * accept/refuse request succeeded.
 */
class ApplyDealSuccessTask implements Runnable {
	final ApplyDealRequest request;

	ApplyDealSuccessTask(ApplyDealRequest request) {
		this.request = request;
	}
	@Override
	public void run() {
		// Runs on the UI thread through post, and only after the request succeeded.
		request.activity.callActivityInterface();
		// running in UI thread
		if (request.optType == 1) {
			// Accepting sets apply_status to 2, and any other opt type sets it to 3.
			request.activity.job.apply_status = 2;
			ToastUtils.showLongToastAsync(request.activity.mContext,
					"已报名，待雇主确认", request.activity.handler);
		} else {
			request.activity.job.apply_status = 3;
		}
		request.activity.updateActionButtons(request.activity.job);
	}
}
