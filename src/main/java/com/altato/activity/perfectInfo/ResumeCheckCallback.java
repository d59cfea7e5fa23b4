/*
 * Runs the resume check for a job inside the activity's request lifecycle and routes the outcome.
 * On success, a result of 1 closes the loading dialog and asks the activity for the continue
 * dialog. Any other result posts ApplyJobRunnable, which applies with the same job id and times. A
 * failed response or an error closes the loading dialog and shows the message.
 */
package com.altato.activity.perfectInfo;

import com.altato.LifecycleCallback;
import com.altato.user.entity.ResumeFieldsResult;

import org.json.JSONObject;

class ResumeCheckCallback implements LifecycleCallback {
	final PerfectLimitActivity activity;
	final int jobId;
	final long[] workTimes;

	ResumeCheckCallback(PerfectLimitActivity activity, int jobId, long[] workTimes) {
		this.activity = activity;
		this.jobId = jobId;
		this.workTimes = workTimes;
	}

	@Override
	public void onStop() throws Exception {
	}

	@Override
	public void onStart() throws Exception {
	}

	@Override
	public void onFinish() throws Exception {
		JSONObject params = new JSONObject();
		params.put("partTimeJobId", jobId);
		ResumeFieldsResult resumeFieldsResult = activity.executeReq("shijianke_jobPreciseResumeCheck", params,
				ResumeFieldsResult.class);
		if (resumeFieldsResult.isSucc()) {
			if (resumeFieldsResult.result == 1) { // 需要添加工作经历
				activity.closeLoadDialog();
				activity.showContinueDialog(jobId, workTimes);
				return;
			}

			activity.post(new ApplyJobRunnable(this));
		} else {
			activity.closeLoadDialog();
			activity.showMsg(resumeFieldsResult.getAppErrDesc());
		}
	}

	@Override
	public void onError(String err) throws Exception {
		activity.closeLoadDialog();
		activity.showMsg(err);
	}
}
