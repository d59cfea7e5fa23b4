/*
 * Sends one decision on a single application to the server, as a LifecycleCallback run by the
 * fragment's request executor. onStart and onStop show and close the loading dialog. onFinish
 * builds the request from the apply id and opt type, and on success posts ApplyStatusUpdater so
 * the row is changed on the UI thread.
 */
package com.altato.fragments;

import com.altato.LifecycleCallback;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.ServiceJobApplyInfo;

import org.json.JSONObject;

class DealApplyTask implements LifecycleCallback {
    final ServiceJobApplyInfo applyInfo;
    final ServiceOrderFragment fragment;
    final int optType;

    DealApplyTask(ServiceOrderFragment fragment, ServiceJobApplyInfo applyInfo, int optType) {
        super();
        this.fragment = fragment;
        this.applyInfo = applyInfo;
        this.optType = optType;
    }

    @Override
    public void onStart() throws Exception {
        fragment.showLoadDialog("请稍后…");
    }

    @Override
    public void onStop() throws Exception {
        fragment.closeLoadDialog();
    }

    @Override
    public void onFinish() throws Exception {
        JSONObject req = new JSONObject();
        req.put("service_personal_job_apply_id", applyInfo.service_personal_job_apply_id);
        req.put("opt_type", optType);

        ServicePaymentInfo resp = fragment.requestJson("shijianke_stuDealWithServicePersonalJobApply", req, ServicePaymentInfo.class);

        // On failure the server's message is shown and the row's status is left as it was.
        if (!resp.isSucc()) {
            fragment.showMsg(resp.getAppErrDesc());
            return;
        }
        fragment.postTask(new ApplyStatusUpdater(this));
    }

    @Override
    public void onError(String error) throws Exception {
    }
}
