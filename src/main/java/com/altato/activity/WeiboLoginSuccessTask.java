/*
 * Main-thread step after a successful Weibo OAuth login. Unlike the QQ step, it stores the Weibo
 * user id and token before branching. A nonzero oauth_id then opens UserPerfectActivity with login
 * type 5 under request 21, and zero records login type 5 and navigates.
 */
package com.altato.activity;

import android.content.Intent;

import com.altato.UserPrefs;
import com.altato.user.activity.UserPerfectActivity;
import com.altato.user.entity.OauthResult;

class WeiboLoginSuccessTask implements Runnable {
	private final WeiboLoginTask task;
	private final OauthResult oauthResult;

	WeiboLoginSuccessTask(WeiboLoginTask weiboLoginTask, OauthResult oauthResult) {
		task = weiboLoginTask;
		this.oauthResult = oauthResult;
	}

	@Override
	public void run() {
		UserPrefs.setClientOpenId(task.loginActivity.mContext, task.userId);
		UserPrefs.setAccessToken(task.loginActivity.mContext, task.token);
		if (oauthResult.oauth_id != 0) {
			Intent i = new Intent(task.loginActivity.mContext, UserPerfectActivity.class);
			i.putExtra("oauth_id", oauthResult.oauth_id);
			i.putExtra("loginType", "5");
			task.loginActivity.startActivityForResult(i, 21);
		} else {
			UserPrefs.setLoginType(task.loginActivity.mContext, "5");
			task.loginActivity.navigateAfterLogin(0, 0);
		}
	}
}
