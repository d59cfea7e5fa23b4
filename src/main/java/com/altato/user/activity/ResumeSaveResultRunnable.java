/*
 * Runs on the UI thread after a successful save. It notifies the activity interface, shows a
 * success toast, sets result 81 with an isShow flag, and marks the user page for refresh. isShow
 * is true only when the saved phone differs from the resume's previous phone and the account phone
 * differs from the returned resume phone. With back allowed it finishes the screen. Otherwise it
 * registers ActivityFinishCallback and then opens AddIntentionActivity, or it goes to the main
 * screen.
 */
package com.altato.user.activity;

import android.content.Intent;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.activity.AddIntentionActivity;
import com.altato.fragments.UserMeFragment;
import com.altato.user.entity.ServicePaymentInfo;

class ResumeSaveResultRunnable implements Runnable {
    final ResumeSaveTask saveTask;
    final ServicePaymentInfo result;

    ResumeSaveResultRunnable(ResumeSaveTask context, ServicePaymentInfo result) {
        this.saveTask = context;
        this.result = result;
    }

    @Override
    public void run() {
        saveTask.activity.callActivityInterface();
        ToastUtils.showShortToastAsync(saveTask.activity.mContext, "保存成功", saveTask.activity.handler);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isShow", !saveTask.phone.equals(saveTask.activity.resumeDetail.telphone)
                && !result.curr_account_telphone.equals(result.curr_resume_telphone));
        saveTask.activity.setResult(81, resultIntent);
        PartTimeBasicInfoRegisterActivity.notifyPageRefresh(UserMeFragment.class);
        if (!saveTask.activity.canBack) {
            if (saveTask.activity.isExhibition) {
                saveTask.activity.setActivityInterface(AddIntentionActivity.class, new ActivityFinishCallback(this), true);
                AddIntentionActivity.launch(saveTask.activity.mContext, null, true);
            } else {
                saveTask.activity.goToMain();
            }
        } else {
            saveTask.activity.finish();
        }
    }
}
