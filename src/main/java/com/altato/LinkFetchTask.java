/*
 * Lifecycle task that, for types 1 to 4, requests a web path from the server, hides the loading
 * dialog, and on success posts a LinkOpenRunnable with the result through the MainThreadPoster. A
 * failed result or onError only hides the loading dialog and shows a toast. The type picks the API
 * name here and the page opener in LinkOpenRunnable, so the two switches must stay in step.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;
import com.altato.user.entity.AppPathInfo;

import org.json.JSONObject;

class LinkFetchTask implements LifecycleCallback {
	final int type;
	final Context context;
	final MainThreadPoster callback;

	LinkFetchTask(int type, Context context, MainThreadPoster callback) {
		this.type = type;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onStart() throws Exception {

	}

	@Override
	public void onFinish() throws Exception {
		AppPathInfo pathInfo = null;
		switch (type) {
			case 1:
				pathInfo = ApiRequest2.request(context, callback, "shijianke_duibaAutoLogin", new JSONObject(),
						AppPathInfo.class);
				break;
			case 2:
				pathInfo = ApiRequest2.request(context, callback, "shijianke_getInviteStuActivity", new JSONObject(),
						AppPathInfo.class);
				break;
			case 3:
				pathInfo = ApiRequest2.request(context, callback, "shijianke_getIntegralDetailPath", new JSONObject(),
						AppPathInfo.class);
				break;
			case 4:
				pathInfo = ApiRequest2.request(context, callback, "shijianke_duibaAutoLoginSign", new JSONObject(),
						AppPathInfo.class);
				break;
		}

		// Hidden before the success check so the loading dialog shown by openDuibaPage closes on
		// both outcomes.
		ServerApi.hideLoading(callback);

		if (!pathInfo.isSucc()) {
			ToastUtils.showShortToastAsync(context, pathInfo.getAppErrDesc(), callback);
			return;
		}

		callback.post(new LinkOpenRunnable(this, pathInfo));
	}

	@Override
	public void onStop() throws Exception {

	}

	@Override
	public void onError(String msg) throws  Exception {
		ServerApi.hideLoading(callback);
		ToastUtils.showShortToastAsync(context, msg, callback);
	}
}
