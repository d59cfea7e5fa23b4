/*
 * Sends a tapped advertisement to the screen its ad_type selects, and opens or shares WeChat mini
 * programs. When an ad sets need_Login to 1 and LoginHelper.needLogin is true, handleAdClick
 * registers a callback on CLoginActivity that repeats the same navigation. It then starts login
 * and returns without recording the click. Otherwise it navigates at once and reports the click
 * through ServerApi.recordAdClick. openWXMiniProgramPage builds a launch request tagged with a
 * channel parameter. shareWxMiniProgramDetail registers WeChat developer info with ShareSDK and
 * then shares a mini-program card.
 */
package com.altato;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.wxapi.WechatConstants;
import com.altato.activity.CLoginActivity;
import com.altato.activity.PJobDetailActivity;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.user.activity.TaskActivity;
import com.altato.user.activity.UserJobSpecialActivity;
import com.altato.user.entity.AdvertisementEntity;
import com.altato.user.entity.AppConfig;

import java.util.HashMap;

public class ShareAdHelper {
	public static void handleAdClick(final Context context, final MainThreadPoster poster, final AdvertisementEntity advertisement, final int cityId, final int apDeptType) {
		// AdType.NO returns here, before any navigation or click recording.
		AdType type = AdType.valueOf(advertisement.ad_type);
		if (type == AdType.NO) {
			return;
		}
		switch (type) {
			case APP_Job:
				// The callback runs after CLoginActivity reports back and repeats the job-detail
				// launch. The return below means this path records no click.
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							if (advertisement.ad_detail_id > 0) {
								final Intent intent = new Intent(context, PJobDetailActivity.class);
								intent.putExtra("jobId", advertisement.ad_detail_id);
								context.startActivity(intent);
							}
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				} else {
					// A non-positive ad_detail_id opens nothing, but the click is still recorded
					// after the switch.
					if (advertisement.ad_detail_id > 0) {
						final Intent intent = new Intent(context, PJobDetailActivity.class);
						intent.putExtra("jobId", advertisement.ad_detail_id);
						context.startActivity(intent);
					}
				}
				break;
			case EMPROYER_AD:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							// The company id is passed as text by string concatenation, e.g. 42
							// becomes "42".
							CompanyDetailActivity.launch(context, -1, advertisement.ad_detail_id + "", false, false);
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}

				CompanyDetailActivity.launch(context, -1, advertisement.ad_detail_id + "", false, false);
				break;
			case Special:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							if (advertisement.ad_detail_id < 1) {
								return;
							}
							final Intent intent = new Intent(context, UserJobSpecialActivity.class);

							intent.putExtra("topic_id", advertisement.ad_detail_id);

							// The city id is stored as text. If it is blank, the activity starts
							// without one. Non-numeric text makes Integer.parseInt throw
							// NumberFormatException.
							final String cityIdText = com.altato.UserPrefs.getUserIndexCityId(context);
							if (AppUtils.isNotBlank(cityIdText)) {
								final int cityIdCurrent = Integer.parseInt(cityIdText);
								intent.putExtra("cityId", cityIdCurrent);
							}
							context.startActivity(intent);
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}
				// Returning here also skips recordAdClick, so an ad with no topic id is never
				// counted.
				if (advertisement.ad_detail_id < 1) {
					return;
				}
				final Intent specialIntent = new Intent(context, UserJobSpecialActivity.class);

				specialIntent.putExtra("topic_id", advertisement.ad_detail_id);

				// Same city handling as in the login callback above: a blank stored city id leaves
				// cityId out of the intent.
				final String specialCityIdText = com.altato.UserPrefs.getUserIndexCityId(context);
				if (AppUtils.isNotBlank(specialCityIdText)) {
					final int specialCityId = Integer.parseInt(specialCityIdText);
					specialIntent.putExtra("cityId", specialCityId);
				}
				context.startActivity(specialIntent);
				break;
			case POST_LIST:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							if (advertisement.ad_detail_id < 1) {
								return;
							}
							final Intent intent = new Intent(context, UserJobSpecialActivity.class);

							// POST_LIST reuses UserJobSpecialActivity. The page-type code tells it
							// which page to show, and ad_name is passed as its title.
							intent.putExtra("special_page_type_enum_value", PageType.POST_LIST.getCode());

							intent.putExtra("topic_id", advertisement.ad_detail_id);
							intent.putExtra("title", advertisement.ad_name);

							final String cityIdText = com.altato.UserPrefs.getUserIndexCityId(context);
							if (AppUtils.isNotBlank(cityIdText)) {
								final int cityIdCurrent = Integer.parseInt(cityIdText);
								intent.putExtra("cityId", cityIdCurrent);
							}
							context.startActivity(intent);
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}
				// As in the Special case, an id below 1 ends the method before the click is
				// recorded.
				if (advertisement.ad_detail_id < 1) {
					return;
				}
				final Intent postListIntent = new Intent(context, UserJobSpecialActivity.class);

				postListIntent.putExtra("special_page_type_enum_value", PageType.POST_LIST.getCode());

				postListIntent.putExtra("topic_id", advertisement.ad_detail_id);
				postListIntent.putExtra("title", advertisement.ad_name);

				final String postListCityIdText = com.altato.UserPrefs.getUserIndexCityId(context);
				if (AppUtils.isNotBlank(postListCityIdText)) {
					final int postListCityId = Integer.parseInt(postListCityIdText);
					postListIntent.putExtra("cityId", postListCityId);
				}
				context.startActivity(postListIntent);
				break;
			case APP_WEB:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							if (StringUtil.isEmpty(advertisement.ad_detail_url)) {
								return;
							}
							final String url = advertisement.ad_detail_url;
							AppConfig userInfo = GlobalState.currentUserInfo;
							// Unless the user info has is_not_support_zhong_bao set to 1, a URL
							// that contains the server host and lacks the text task opens
							// TaskActivity instead of a web page. For example, a host URL ending
							// in /jobs goes to TaskActivity, while one ending in /task/1 opens as
							// a page.
							if (userInfo == null || userInfo.is_not_support_zhong_bao != 1) {
								if (url.contains(ServerAddress.getServerHost()) && !url.contains("task")) {
									TaskActivity.launch(context);
									return;
								}
							}

							// Only an apDeptType of 4 uses the ad web page; any other value uses
							// the shared web page.
							if (apDeptType == 4) {
								AppUtils.openAdWebPage(context, url, true);
							} else {
								AppUtils.openSharedWebPage(context, url, true);
							}
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}
				// An empty URL ends the method, so no click is recorded.
				if (StringUtil.isEmpty(advertisement.ad_detail_url)) {
					return;
				}
				final String url = advertisement.ad_detail_url;
				AppConfig userInfo = GlobalState.currentUserInfo;
				if (userInfo == null || userInfo.is_not_support_zhong_bao != 1) {
					// Redirecting to TaskActivity returns early, so this branch also records no
					// click.
					if (url.contains(ServerAddress.getServerHost()) && !url.contains("task")) {
						TaskActivity.launch(context);
						return;
					}
				}

				if (apDeptType == 4) {
					AppUtils.openAdWebPage(context, url, true);
				} else {
					AppUtils.openSharedWebPage(context, url, true);
				}
				break;
			case WEB:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							// The WEB type opens the URL in an external browser and, unlike
							// APP_WEB, does no empty check first.
							AppUtils.openBrowser(context, advertisement.ad_detail_url);
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}
				AppUtils.openBrowser(context, advertisement.ad_detail_url);
				break;
			case WX_MINI_PROGRAM:
				if (advertisement.need_Login == 1 && com.altato.LoginHelper.needLogin(context)) {
					FileUriHelper.registerResultCallback(context, CLoginActivity.class, new Callback() {
						@Override
						public void callback(Object obj) {
							// The mini-program original id comes from the current user info. When
							// that info is null, null is passed and the launch does nothing.
							openWXMiniProgramPage(context, GlobalState.currentUserInfo == null ? null : GlobalState.currentUserInfo.stu_wechat_applet_origid, advertisement.ad_detail_url);
						}
					}, true);
					com.altato.LoginHelper.startLoginActivity(poster, context);
					return;
				}
				// GlobalState.currentUserInfo may be null here; openWXMiniProgramPage then returns.
				openWXMiniProgramPage(context, GlobalState.currentUserInfo == null ? null : GlobalState.currentUserInfo.stu_wechat_applet_origid, advertisement.ad_detail_url);
				break;
			case NO:
		}
		// 记录广告点击数
		ServerApi.recordAdClick(advertisement.ad_id, poster, context);
	}

	/**
	 * 跳转到微信小程序页面
	 */
	public static void openWXMiniProgramPage(Context context, String originalId, String path) {
		AppUtils.logError("openWXMiniProgramPage: originalId: " + originalId + "  ---  path: " + path);
		// With no user info or an empty original id, the method returns without any message.
		if (GlobalState.currentUserInfo == null || TextUtils.isEmpty(originalId)) {
			return;
		}
		// Without WeChat installed, the user gets a toast and no request is sent.
		if (!AppUtils.isWeChatInstalled(context)) {
			ToastUtils.showShortToast(context, "请先安装微信");
			return;
		}
		final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		final WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		// 原始ID
		req.userName = originalId;
		// 拉起小程序页面的可带参路径，为空时使用首页路径
		if (TextUtils.isEmpty(path)) {
			path = "/pages/tabBar/index/index";
		}

		// Picks the separator from whether the path already has a query. For example,
		// "/pages/a?x=1" becomes "/pages/a?x=1&td_channelId=jobappAndroid", and an empty path
		// becomes "/pages/tabBar/index/index?td_channelId=jobappAndroid".
		if (path.contains("?")) {
			req.path = path + "&td_channelId=jobappAndroid";
		} else {
			req.path = path + "?td_channelId=jobappAndroid";
		}
		AppUtils.logError("openWXMiniProgramPage: " + req.path);
		// 正式版
		req.miniprogramType = 0;
		api.sendReq(req);
	}

	/**
	 * 分享到小程序
	 *
	 * @param uuid 岗位的微信分享小程序code
	 * @param title 标题
	 * @param description 内容描述
	 * @param bitmap 分享图的Bitmap
	 */
	public static void shareWxMiniProgram(String uuid, String title, String description, Bitmap bitmap,
										  PlatformActionListener listener) {
		// An empty inviterId means no inviter parameter is added to the mini-program path.
		shareWxMiniProgramDetail(uuid, "", title, description, bitmap, listener);
	}


	/**
	 * 分享到小程序
	 *
	 * @param uuid 岗位的微信分享小程序code
	 * @param inviterId 邀请人id
	 * @param title 标题
	 * @param description 内容描述
	 * @param bitmap 分享图的Bitmap
	 */
	public static void shareWxMiniProgramDetail(String uuid, String inviterId, String title, String description, Bitmap bitmap,
												PlatformActionListener listener) {
		// The WeChat developer info is re-registered with ShareSDK on every share, before the
		// platform is fetched. Its MiniprogramType of 0 matches the setWxMiniProgramType(0) call
		// below.
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("Id", "1");
		hashMap.put("SortId", "1");
		hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
		hashMap.put("AppSecret", WechatConstants.App_Secret);
		hashMap.put("BypassApproval", "false");
		hashMap.put("Enable", "true");
		hashMap.put("MiniprogramType", 0);
		hashMap.put("WithShareTicket", Boolean.TRUE);
		ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);

		Platform.ShareParams shareParams = new Platform.ShareParams();
		// GlobalState.currentUserInfo may be null here; the share then goes without an original id.
		String originalId = GlobalState.currentUserInfo == null ? null : GlobalState.currentUserInfo.stu_wechat_applet_origid;

		String path = "";
		// With uuid "abc" and inviterId "7", the path is
		// "/pages/jobDetail/jobDetail?job_uuid=abc&inviterId=7". With an empty uuid, no job path
		// is set.
		if (!TextUtils.isEmpty(uuid)) {
			path = "/pages/jobDetail/jobDetail?job_uuid=" + uuid; //原生详情页
		}
		if (!TextUtils.isEmpty(inviterId)) {
			path += "&inviterId=" + inviterId;
		}

		// 分享类型：微信小程序
		shareParams.setShareType(11);
		shareParams.setWxMiniProgramType(0);
		shareParams.setTitle(title);
		shareParams.setText(description);

		shareParams.setUrl("https://www.jobapp.example/");

		//微信小程序分享图
		shareParams.setImageData(bitmap);
		// A null original id is passed through unchanged when there is no current user info.
		shareParams.setWxUserName(originalId);
		shareParams.setWxPath(path);
		shareParams.setWxWithShareTicket(true);

		// When ShareSDK returns no WeChat platform, nothing is shared and the listener is never
		// set or called.
		final Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
		if (weChat != null) {
			weChat.setPlatformActionListener(listener);
			weChat.share(shareParams);
		}
		String shareMsg = originalId + "----" + path;
	}
}
