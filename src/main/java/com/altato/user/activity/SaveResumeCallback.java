/*
 * Posted to the UI thread by SaveResumeTask after a successful save; it closes the edit activity
 * with result code 81 and flags the personal center page for refresh.
 */
package com.altato.user.activity;

import android.content.Intent;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.fragments.UserMeFragment;
import com.altato.user.entity.ServicePaymentInfo;

class SaveResumeCallback implements Runnable {
	final SaveResumeTask task;
	final ServicePaymentInfo resume;

	SaveResumeCallback(SaveResumeTask task,ServicePaymentInfo resume) {
		this.task = task;
		this.resume = resume;
	}

	@Override
	public void run() {
		task.activity.callActivityInterface();
		ToastUtils.showShortToastAsync(task.activity.mContext, "保存成功", task.activity.handler);
		Intent intent = new Intent();

		// isShow is true only when the submitted phone differs from the loaded resume's phone and
		// the response's account phone differs from its resume phone.
		boolean isShow =(!task.contactTel.equals(task.activity.resumeDetail.telphone)) && !resume.curr_account_telphone.equals(resume.curr_resume_telphone);

		intent.putExtra("isShow",isShow);

		task.activity.setResult(81, intent);

		// 刷新个人中心
		UserBasicInfoEditActivity.refreshPage(UserMeFragment.class);

		task.activity.finish();
	}
}
