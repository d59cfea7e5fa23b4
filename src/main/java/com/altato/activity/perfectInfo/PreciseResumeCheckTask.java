/*
 * Runs the precise-resume check for jobId through the activity's executeReq and routes the
 * outcome. A failed response closes the loading dialog and shows the error; result 1 closes it and
 * posts the complete-work-experience dialog; any other result posts a RetryApplyTask that applies
 * with the stored work times.
 */
package com.altato.activity.perfectInfo;

import com.altato.LifecycleCallback;
import com.altato.user.entity.ResumeFieldsResult;

import org.json.JSONObject;

class PreciseResumeCheckTask implements LifecycleCallback {

    final PerfectBasicInfoActivity activity;
    final int jobId;
    final long[] workTimes;

    PreciseResumeCheckTask(PerfectBasicInfoActivity activity, int jobId, long[] workTimes) {
        this.activity = activity;
        this.jobId = jobId;
        this.workTimes = workTimes;
    }


    @Override
    public void onStart() throws Exception {
    }

    @Override
    public void onFinish() throws Exception {
        JSONObject query = new JSONObject();
        query.put("partTimeJobId", jobId);
        ResumeFieldsResult responsePrecise = activity.executeReq("shijianke_jobPreciseResumeCheck", query, ResumeFieldsResult.class);
        if (!responsePrecise.isSucc()) {
            activity.closeLoadDialog();
            activity.showMsg(responsePrecise.getAppErrDesc());
        } else {
            if (responsePrecise.result == 1) {
                activity.closeLoadDialog();
                activity.showCompleteWorkDialog(jobId, workTimes);
            } else {
                // The loading dialog is left open here; applyJob shows its own and dismisses it
                // after the request.
                activity.post(new RetryApplyTask(this));
            }
        }
    }

    @Override
    public void onError(String errorMessage) throws Exception {
    }

    @Override
    public void onStop() throws Exception {
    }
}
