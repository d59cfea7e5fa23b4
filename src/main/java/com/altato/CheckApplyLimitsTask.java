/*
 * Background step that checks whether the applicant may apply to the job. For jobs whose classify
 * type is not 1 it first calls the basic-info check; result 0 there hands off to
 * PerfectBasicInfoRunnable and ends this pass. Otherwise it calls the limit check and posts
 * PerfectLimitRunnable with the result. Any failed request shows the server's error as a toast,
 * closes the loading dialog and ends the flow.
 */
package com.altato;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.user.entity.ResumeBaseResponse;
import com.altato.user.entity.ResumeFieldsResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CheckApplyLimitsTask implements Runnable {
    final JobApplyManager manager;
    final ApplyJobInfo applyJobInfo;
    final List<Long> selectWorkTimeLong;
    final boolean isAccurateJob;

    CheckApplyLimitsTask(JobApplyManager manager, ApplyJobInfo applyJobInfo, List<Long> selectWorkTimeLong, boolean isAccurateJob) {
        this.manager = manager;
        this.applyJobInfo = applyJobInfo;
        this.selectWorkTimeLong = selectWorkTimeLong;
        this.isAccurateJob = isAccurateJob;
    }

    @Override
    public void run() {
        // Jobs with classify type 1 skip the basic-info check and go straight to the limit check.
        if (applyJobInfo.parttime_job.job_classify_type != 1) {
            JSONObject postObj = new JSONObject();

            try {
                postObj.put("partTimeJobId", applyJobInfo.parttime_job.job_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject respParams = new JSONObject();

            // Synchronous request whose result is used on the next line, which is why this task
            // runs off the main thread. The manager's main-thread poster is passed along for the
            // request helper's own UI work.
            final ResumeBaseResponse baseResponse = ApiRequest2.request(manager.context, manager.handler,
                    "shijianke_jobApplyBaseInfoCheckService",
                    postObj, ResumeBaseResponse.class);
            // On failure the toast and the dialog dismissal both go through the main-thread
            // poster, and the limit check is not reached.
            if (!baseResponse.isSucc()) {
                ToastUtils.showLongToastAsync(manager.context,
                        baseResponse.getAppErrDesc(), manager.handler);

                DialogUtil.dismissLoadingDialog(manager.handler);
                return;
            }

            // Result 0 sends the user to fill in basic info; the limit check does not run in this
            // pass.
            if (baseResponse.result == 0) {

                manager.handler.post(new PerfectBasicInfoRunnable(this, baseResponse));
                return;
            }
        }
        JSONObject postObj = new JSONObject();

        try {
            postObj.put("partTimeJobId", applyJobInfo.parttime_job.job_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The limit check runs for every job that got past the basic-info step, and also for
        // classify type 1 jobs.
        final ResumeFieldsResult applyResumeFieldsResult = ApiRequest2.request(manager.context, manager.handler,
                "shijianke_jobApplyLimitCheckService",
                postObj, ResumeFieldsResult.class);
        if (!applyResumeFieldsResult.isSucc()) {
            ToastUtils.showLongToastAsync(manager.context,
                    applyResumeFieldsResult.getAppErrDesc(), manager.handler);

            DialogUtil.dismissLoadingDialog(manager.handler);
            return;
        }

        // UI work is posted to the main thread. PerfectLimitRunnable chooses between the
        // perfect-info page, the date picker and the precise resume check.
        manager.handler.post(new PerfectLimitRunnable(this, applyResumeFieldsResult));
    }
}
