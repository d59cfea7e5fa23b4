/*
 * Offers two actions: one opens the switching login screen for a result and, on success, restarts
 * the main screen under the other identity; the other launches a separate installed app or, when
 * it is absent, opens its download page. launchMainActivity is static so it can be called with any
 * context. It stores the new login or not-login type before starting the main activity.
 */
package com.altato.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.HomeTabType;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.activity.BaseFragment;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.SwitchingLoginActivity;

/**
 * Description: 企业 <==> 新用户 转换
 */
@SuppressLint("InflateParams")
public class EnToUserFragment extends BaseFragment implements View.OnClickListener {

	LinearLayout switchLayout;
	TextView downloadText;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.enableTopBar();
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		switchLayout = rootView.findViewById(R.id.lineSwitchEntOrUser);
		switchLayout.setOnClickListener(this);

		downloadText = rootView.findViewById(R.id.tv_xiazai);
		downloadText.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_to_user, null);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lineSwitchEntOrUser:
			openSwitchLogin();
			break;
		case R.id.tv_xiazai:
			launchOrDownloadApp();
			break;
		}
	}

	private void openSwitchLogin() {
		// When no login is needed the isPost extra is added. The switching screen gets request
		// code 65 either way. Because the fragment, not the activity, starts it, the result comes
		// back to this fragment's onActivityResult.
		boolean needLogin = LoginHelper.needLogin(activityContext);// 切换到新用户是否需要登陆
		Intent intent = new Intent(activityContext, SwitchingLoginActivity.class);
		if (!needLogin) {
			intent.putExtra("isPost", true);
		}
		this.startActivityForResult(intent, 65);
		// Passing 0 for both animations turns off the transition into the switching screen.
		getActivity().overridePendingTransition(0, 0);
	}

	/**
	 * 切换身份后进入主页面
	 */
	public static void launchMainActivity(Context context, boolean isNetworkDown, boolean isPersonalAccount) {

		// The tab and the stored type are chosen together. Online with a personal account gives
		// login type "2" and UserIndex, and online otherwise gives "3" and EntIndex. Offline, the
		// branch follows the stored not-login type instead of isPersonalAccount.
		HomeTabType clickType = HomeTabType.UserIndex;

		if (isNetworkDown) {
			if (LoginHelper.isEntUserByNotLoginType(context)) {
				UserPrefs.setNotLoginType(context, "2");
			} else {
				UserPrefs.setNotLoginType(context, "3");
				clickType = HomeTabType.EntIndex;
			}
		} else {
			if (isPersonalAccount) {
				UserPrefs.setLoginType(context, "2");
			} else {
				clickType = HomeTabType.EntIndex;
				UserPrefs.setLoginType(context, "3");
			}
		}

		BaseFragment.clearRecord(ImMsgListFragment.class);// 清空私信列表的记录

		Intent mainIntent = new Intent(context, MainAppActivityNew.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP drops any screens
		// above an existing main instance.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.putExtra("BottomClickEnum", clickType.getCode());
		context.startActivity(mainIntent);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 65) {// 切换登陆
			if (resultCode == 57) {// 登陆成功
				// Only result code 57 proceeds. The flags passed are the fragment's isNetworkDown
				// and isPersonalAccount fields, which this class reads but does not set.
				launchMainActivity(activityContext, isNetworkDown, isPersonalAccount);
			}
		}
	}

	private void launchOrDownloadApp() {
		// 获取PackageManager
		PackageManager packageManager = getActivity().getPackageManager();
		// 通过包名获取要跳转的app，创建intent对象
		Intent intent = packageManager.getLaunchIntentForPackage("com.altato.jiankeyoupin");
		// A null intent means the package is not installed or has no launch activity. The download
		// URL is then used only if the user info, its URL list and the URL itself are all present;
		// otherwise a long toast asks the user to download.
		if (intent == null) {
			if (GlobalState.currentUserInfo != null
					&& GlobalState.currentUserInfo.wap_url_list != null
					&& !StringUtil.isEmpty(GlobalState.currentUserInfo.wap_url_list.guide_youpin_intro_download_url)) {
				// 未安装，跳转到下载页面
				AppUtils.openWebPage(activityContext, GlobalState.currentUserInfo.wap_url_list.guide_youpin_intro_download_url);
			} else {
				ToastUtils.showLongToastAsync(activityContext, "请下载兼客优聘", handler);
			}
		} else {
			startActivity(intent);// 已安装则直接启动
		}
	}

	@Override
	protected void loadData() {

	}

}
