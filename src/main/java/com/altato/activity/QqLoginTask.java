/*
 * Background runnable for QQ sign-in. It calls LoginHelper.loginByOauth with the QQ user id, token
 * and type 17. On success it posts QqLoginSuccessTask to the activity's handler, and otherwise it
 * toasts the error.
 */
package com.altato.activity;

import com.ralvonia.utillibrary.ToastUtils;
import com.altato.DialogUtil;
import com.altato.LoginHelper;
import com.altato.user.entity.OauthResult;

class QqLoginTask implements Runnable {
	/**
	 * These fields are package-visible so QqLoginSuccessTask can read the activity, user id and
	 * token.
	 */
	final CLoginActivity loginActivity;
	final String userId;
	final String token;

	QqLoginTask(CLoginActivity loginActivity, String userId, String token) {
		this.loginActivity = loginActivity;
		this.userId = userId;
		this.token = token;
	}

	@Override
	public void run() {
		try {
			final OauthResult oauthResult = LoginHelper.loginByOauth(loginActivity.mContext, loginActivity.handler, userId, token, 17);
			if (oauthResult.isSucc) {
				loginActivity.handler.post(new QqLoginSuccessTask(this, oauthResult));
			} else {
				ToastUtils.showShortToastAsync(loginActivity.mContext, "" + oauthResult.error, loginActivity.handler);
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			ToastUtils.showShortToastAsync(loginActivity.mContext, e.getMessage() != null ? e.getMessage() : e.toString(), loginActivity.handler);
		} finally {
			// Dismisses the loading dialog opened by authorizeQq, on every outcome.
			DialogUtil.dismissLoadingDialog(loginActivity.handler);
		}
	}
}
