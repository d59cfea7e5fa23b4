/*
 * Opens the web page for a fetched AppPathInfo, choosing opener and field by the owning task's
 * type: types 1 and 4 share the auto-login request, 2 opens a shareable page and 3 the integral
 * detail page.
 */
package com.altato;

import com.altato.user.entity.AppPathInfo;

class LinkOpenRunnable implements Runnable {
    final LinkFetchTask linkFetchTask;
	final AppPathInfo pathInfo;

	LinkOpenRunnable(LinkFetchTask linkFetchTask, AppPathInfo pathInfo) {
		this.linkFetchTask = linkFetchTask;
		this.pathInfo = pathInfo;
	}

	@Override
	public void run() {
		switch (linkFetchTask.type) {
			case 1:
				AppUtils.openDealWebPage(linkFetchTask.context, pathInfo.autoLoginRequest, false);
				break;
			case 2:
				AppUtils.openSharedWebPage(linkFetchTask.context, pathInfo.ossResPath, false);
				break;
			case 3:
				AppUtils.openWebPageAt(linkFetchTask.context, pathInfo.integralDetail,
						IntegralType.IntegralDetail.getCode());
				break;
			case 4:
				AppUtils.openDealWebPage(linkFetchTask.context, pathInfo.autoLoginRequest, false);
				break;
		}
	}
}
