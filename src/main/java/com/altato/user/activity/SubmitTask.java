/*
 * Sends the subscription update for JobIntentionPushActivity on a background thread and hands a
 * successful result to SubmitCallback on the UI thread. The checks run in this order: resume
 * improved, a selection present unless resetting, at most 5 ids, and only then the request. Every
 * return after the loading dialog is shown closes it. On success it sets the activity's modified
 * flag before posting the callback, which reads the reset field to choose its branch.
 */
package com.altato.user.activity;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.altato.AppUtils;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SubmitTask extends BackgroundTask {

    final JobIntentionPushActivity activity;
    final boolean reset;
    SubmitTask(JobIntentionPushActivity activity, boolean isReset) {
        this.activity = activity;
        this.reset = isReset;
    }

    @Override
    public void doInBackground() throws InterruptedException {
        try {
            // Checked first, so both reset and save stop here with a toast when is_improve was 0.
            if (activity.isImprove == 0) {
                ToastUtils.showShortToastAsync(activity.mContext, "请先完善简历信息！", activity.handler);
                return;
            }
            // A null id array means nothing is selected; resets skip this check.
            if(!reset && null == activity.jobTypeGrid.getSelectedIds()){
                ToastUtils.showLongToastAsync(activity.mContext, "请选择您的意向职位类型",activity.handler);
                return;
            }
            activity.showLoadDialog(reset ? "重置中…" : "提交中…");
            JSONObject params = new JSONObject();
            if (reset) {// 重置
                params.put("is_reset_subscribe", 1);
            } else {// 保存
                // With 6 ids selected, the dialog closes, the toast reads "最多选5个", and no request
                // is sent.
                if (activity.jobTypeGrid.getSelectedIds().length > 5) {
                    activity.closeLoadDialog();
                    ToastUtils.showShortToastAsync(activity.mContext,
                            String.format("最多选%s个", 5), activity.handler);
                    return;
                }
                // The joined ids are wrapped in brackets and parsed as a JSON array, so joinInts
                // output must form a valid array body.
                params.put("job_classify_id_list", new JSONArray("[" + AppUtils
                        .joinInts(activity.jobTypeGrid.getSelectedIds()) + "]"));
            }
            final ServicePaymentInfo res = activity.executeReq(
                    "shijianke_updateStuSubscribeConfig", params,
                    ServicePaymentInfo.class);
            if (!res.isSucc()) {
                activity.closeLoadDialog();
                ToastUtils.showLongToastAsync(activity.mContext, res
                        .getAppErrDesc(), activity.handler);
                return;
            }
            // Set before the callback is posted, so a later exit confirmation returns result code
            // 82.
            activity.modified = true;
            activity.post(new SubmitCallback(this));
            activity.closeLoadDialog();
            ToastUtils.showLongToastAsync(activity.mContext, reset ? "重置成功"
                    : "设置成功",activity.handler);
        } catch (Exception e) {
            // Exceptions from building the JSON or from the request close the dialog and show
            // their message as a short toast.
            activity.closeLoadDialog();
            ToastUtils.showShortToastAsync(activity.mContext, e
                    .getMessage(), activity.handler);
        }
    }
}
