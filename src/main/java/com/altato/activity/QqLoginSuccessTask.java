/*
 * Main-thread step after a successful QQ OAuth login. A nonzero oauth_id stores the QQ user id and
 * token and opens UserPerfectActivity with login type 4 under request 21; onActivityResult turns
 * its result 21 into navigateAfterLogin. A zero oauth_id stores login type 4 and the same
 * credentials and navigates at once.
 */
package com.altato.activity;

import android.content.Intent;

import com.altato.UserPrefs;
import com.altato.user.activity.UserPerfectActivity;
import com.altato.user.entity.OauthResult;

class QqLoginSuccessTask implements Runnable {
	private final OauthResult oauthResult;
	private final QqLoginTask task;

	QqLoginSuccessTask(QqLoginTask qqLoginTask, OauthResult oauthResult) {
		task = qqLoginTask;
		this.oauthResult = oauthResult;
	}

	@Override
	public void run() {
		if (oauthResult.oauth_id != 0) {
			UserPrefs.setClientOpenId(task.loginActivity.mContext, task.userId);
			UserPrefs.setAccessToken(task.loginActivity.mContext, task.token);
			Intent i = new Intent(task.loginActivity.mContext, UserPerfectActivity.class);
			i.putExtra("oauth_id", oauthResult.oauth_id);
			i.putExtra("loginType", "4");
			task.loginActivity.startActivityForResult(i, 21);
		} else {
			UserPrefs.setLoginType(task.loginActivity.mContext, "4");
			UserPrefs.setClientOpenId(task.loginActivity.mContext, task.userId);
			UserPrefs.setAccessToken(task.loginActivity.mContext, task.token);
			task.loginActivity.navigateAfterLogin(0, 0);
		}
	}
}
