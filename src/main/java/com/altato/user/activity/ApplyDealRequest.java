/*
 * Builds and sends the accept or refuse request for a service job application on behalf of
 * ServicePersonalJobDetailActivity. It shows a load dialog around the call and, on success, hands
 * the screen update to ApplyDealSuccessTask through the activity's post.
 */
package com.altato.user.activity;

import com.altato.LifecycleCallback;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

/**
 * Sends the accept/refuse request for a service job application and
 * posts the result to the UI thread.
 */
class ApplyDealRequest implements LifecycleCallback {
    final ServicePersonalJobDetailActivity activity;
    final int optType;

    ApplyDealRequest(ServicePersonalJobDetailActivity activity, int optType) {
        this.activity = activity;
        this.optType = optType;
    }

    @Override
    public void onStart() throws Exception {
        activity.showLoadDialog("请稍后…");
    }

    @Override
    public void onStop() throws Exception {
        activity.closeLoadDialog();
    }

    @Override
    public void onFinish() throws Exception {
        JSONObject jObj = new JSONObject();
        // The application id wins when positive; otherwise the job id is sent, and if neither is
        // positive only opt_type goes out.
        if (activity.applyId > 0)
            jObj.put("service_personal_job_apply_id", activity.applyId);
        else if (activity.jobId > 0)
            jObj.put("service_personal_job_id", activity.jobId);
        jObj.put("opt_type", optType);
        ServicePaymentInfo resp = activity.executeReq("shijianke_stuDealWithServicePersonalJobApply", jObj, ServicePaymentInfo.class);
        // A failed response only shows the error text, so apply_status and the buttons stay
        // unchanged.
        if (!resp.isSucc()) {
            activity.showMsg(resp.getAppErrDesc());
            return;
        }
        activity.post(new ApplyDealSuccessTask(this));
    }

    @Override
    public void onError(String err) throws Exception {

    }
}
