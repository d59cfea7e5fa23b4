/*
 * Lifecycle callback run through TaskRunner that does its work in onFinish; onStart, onStop and
 * onError are empty. It calls the precise-resume check. A failed request shows a toast and closes
 * the loading dialog. Result 1 leads to the work-experience dialog, and any other result posts
 * RetryApplyRunnable to submit.
 */
package com.altato;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.user.entity.ResumeFieldsResult;

import org.json.JSONObject;

class PreciseResumeCheckTask implements LifecycleCallback {
    final JobApplyManager manager;
    final ApplyJobInfo applyJobInfo;
    final long[] stuWorkTimes;

    PreciseResumeCheckTask(JobApplyManager manager, ApplyJobInfo applyJobInfo, long[] stuWorkTimes) {
        this.manager = manager;
        this.applyJobInfo = applyJobInfo;
        this.stuWorkTimes = stuWorkTimes;
    }

    @Override
    public void onStart() throws Exception {

    }

    @Override
    public void onStop() throws Exception {

    }

    @Override
    public void onFinish() throws Exception {
        JSONObject postObj = new JSONObject();

        // JSONObject.put throws a checked JSONException, and here it propagates out of onFinish
        // instead of being caught.
        postObj.put("partTimeJobId", applyJobInfo.parttime_job.job_id);

        final ResumeFieldsResult applyResumeFieldsResult = ApiRequest2.request(manager.context, manager.handler,
                "shijianke_jobPreciseResumeCheck",
                postObj, ResumeFieldsResult.class);
        if (!applyResumeFieldsResult.isSucc()) {
            ToastUtils.showShortToastAsync(manager.context,
                    applyResumeFieldsResult.getAppErrDesc(), manager.handler);
            manager.dismissLoading();
            return;
        }
        // Result 1 asks whether to apply anyway. stuWorkTimes is carried into the dialog, so
        // either choice keeps the chosen days.
        if (applyResumeFieldsResult.result == 1) {//工作经验不足
            manager.dismissLoading();


            //没填写工作经验 弹询问是否继续投递的弹框
            manager.showWorkExperienceDialog(applyJobInfo, stuWorkTimes);
        } else
            manager.handler.post(new RetryApplyRunnable(this));
    }

    @Override
    public void onError(String errMsg) throws Exception {

    }
}
