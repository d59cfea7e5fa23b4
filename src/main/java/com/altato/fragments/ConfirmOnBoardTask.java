/*
 * Sends the confirm-to-work request for one application while a loading dialog is shown. On
 * failure it toasts the server's error text; on success it shows a result dialog whose
 * ConfirmOnBoardCallback updates the entry and redraws the list.
 */
package com.altato.fragments;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.DialogUtil;
import com.altato.ServerApi;
import com.altato.user.entity.ApplyJobDetailEntity;
import com.altato.user.entity.ResultData;

class ConfirmOnBoardTask implements Runnable {
    final UserEnrollFragment fragment;
    final ApplyJobDetailEntity applyJob;

    ConfirmOnBoardTask(UserEnrollFragment fragment,ApplyJobDetailEntity applyJob) {
        this.fragment = fragment;
        this.applyJob = applyJob;
    }

    public void run() {
        fragment.showLoadDialog("确认中...");
        // ServerApi.confirmToWork blocks until it has a result, and the dialog is closed before
        // the result is checked, so it is dismissed on both outcomes.
        ResultData result = ServerApi.confirmToWork(fragment.activityContext, fragment.handler, applyJob.apply_job_id);
        fragment.closeLoadDialog();
        if (!result.isSucc) {
            ToastUtils.showLongToastAsync(fragment.activityContext, result.err, fragment.handler);
            return;
        }
        DialogUtil.showResultDialog(fragment.activityContext, false, "确认成功", fragment.handler,new ConfirmOnBoardCallback(this));
    }
}
