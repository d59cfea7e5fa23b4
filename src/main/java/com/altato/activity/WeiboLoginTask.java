/*
 * BackgroundTask for Weibo sign-in, run through startThread. It calls LoginHelper.loginByOauth
 * with the Weibo user id, token and type 15. On success it posts WeiboLoginSuccessTask to the
 * handler, and otherwise it shows the error as a toast.
 */
package com.altato.activity;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.altato.DialogUtil;
import com.altato.LoginHelper;
import com.altato.user.entity.OauthResult;

class WeiboLoginTask extends BackgroundTask {
	/**
	 * Package-visible so WeiboLoginSuccessTask can read the activity and credentials.
	 */
	final CLoginActivity loginActivity;
	final String userId;
	final String token;

	WeiboLoginTask(CLoginActivity activity, final String userId, final String token) {
		loginActivity = activity;
		this.userId = userId;
		this.token = token;
	}

	@Override
	public void doInBackground() throws InterruptedException {
		try {
			final OauthResult oauthResult = LoginHelper.loginByOauth(loginActivity.mContext, loginActivity.handler, userId, token, 15);
			if (oauthResult.isSucc) {
				loginActivity.handler.post(new WeiboLoginSuccessTask(this, oauthResult));
			} else {
				ToastUtils.showShortToastAsync(loginActivity.mContext, "" + oauthResult.error, loginActivity.handler);
			}
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			ToastUtils.showShortToastAsync(loginActivity.mContext, "" + ex.getMessage(), loginActivity.handler);
		} finally {
			// Dismisses the dialog shown by loginWithWeiboToken, whether the login succeeded or
			// failed.
			DialogUtil.dismissLoadingDialog(loginActivity.handler);
		}
	}
}
