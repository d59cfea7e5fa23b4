/*
 * Runs the login screen: phone login by password or SMS code, plus QQ, Weibo and WeChat sign-in,
 * each ending in navigateAfterLogin or navigateAfterRegister. Network work runs off the UI thread,
 * through startThread, plain threads, or the QqLoginTask and WeiboLoginTask runnables. Results
 * come back through handler posts, so views are touched and activities started on the main thread.
 * The paths share several fields. passwordLoginMode picks which input is read and which request
 * key is sent. loginType decides whether a freshly registered phone user goes to the register
 * flow. thirdPartyAccounts is loaded before QQ or Weibo authorization when it is still null.
 * WeChat sign-in finishes in onResume, which reads and clears GlobalState.wechatAuthCode.
 */
package com.altato.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.EventBusHelper;
import com.ralvonia.utillibrary.ExitApplication;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.OnlyCheckBox;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import cc.ralvonia.messagelibrary.IMHelper;
import com.altato.ActionCallback;
import com.altato.AesUtil;
import com.altato.AppUtils;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.LoginType;
import com.altato.MainTabEvent;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.dialog.AgreementLoginDialog;
import com.altato.fragments.ImMsgListFragment;
import com.altato.fragments.UserMainFragment;
import com.altato.fragments.UserMainFuliFragment;
import com.altato.fragments.UserMeFragment;
import com.altato.push.ImPushService;
import com.altato.user.activity.PartTimeBasicInfoRegisterActivity;
import com.altato.user.activity.TaskActivity;
import com.altato.user.activity.UserPerfectActivity;
import com.altato.user.activity.UserTypeActivity;
import com.altato.user.entity.LoginResult;
import com.altato.user.entity.OauthResult;
import com.altato.user.entity.ResumeDetailResponse;
import com.altato.user.entity.SmsCodeResponse;
import com.altato.user.entity.ThirdPartyAccount;
import com.altato.user.entity.ThirdPartyAccountListResponse;
import com.altato.user.entity.WechatAuthToken;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/Main/LoginActivity")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CLoginActivity extends BaseActivity implements View.OnClickListener {

	private LineEditView edt_phone_username, edt_vercode, edt_vercode_pwd;
	private TextView tv_login, tv_login_type,tv_agreement_tip;
	/**
	 * Seconds left before another SMS code may be requested. The value 60 means no countdown is
	 * running, and onRightClick sends a code only at 60.
	 */
	private int countdown = 60;
	private LoginType loginType;
	private IWXAPI wxApi;
	// 是否填充数据模式
	private boolean isFillMode;
	private boolean needRegisterGuide; // 需要注册引导
	private boolean fromGuide; // 是否从引导页前来
	private OnlyCheckBox cb_agreement;
	/**
	 * Starting state of the agreement checkbox. onCreate sets it to false before init applies it.
	 */
	private boolean agreementChecked;
	/**
	 * Filled by loadThirdPartyAccounts. QQ and Weibo authorization reload it only while it is
	 * null, then look up their app id in it.
	 */
	private List<ThirdPartyAccount> thirdPartyAccounts;
	private LineTop lib_top;
	/**
	 * Read from the MustLogin extra. When true, navigateAfterLogin flags the main screens for
	 * refresh and starts the main activity only if it is not already open.
	 */
	private boolean mustLogin = false;

	/**
	 * 发送验证码请求
	 */
	private void sendVerifyCode(final String phoneNum) {
		// The request runs on a background task. On success it starts the countdown through the
		// handler, and the finally dismisses the loading dialog on every path, including
		// exceptions.
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					showLoadDialog("发送验证码...");
					JSONObject jo = new JSONObject();
					jo.put("phone_num", phoneNum);
					jo.put("opt_type", 7);
					jo.put("user_type", "2");

					SmsCodeResponse smsCodeResponse = executeReq("shijianke_getSmsAuthenticationCode", jo, SmsCodeResponse.class);
					if (smsCodeResponse.isSucc()) {
						// Posting the runnable at once makes the first tick show 59 seconds.
						handler.post(countdownRunnable);
						ToastUtils.showShortToastAsync(mContext, "发送成功", handler);
					} else {
						ToastUtils.showShortToastAsync(mContext, smsCodeResponse.getAppErrDesc(), handler);
					}
				} catch (Exception e) {
					ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
				} finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		});
	}

	/**
	 * Ticks once per second on the handler. From 60 it shows 59, 58 … 0 over 60 ticks, and the
	 * 61st tick finds 0, resets to 60 and restores the button text, which lets onRightClick send
	 * again.
	 */
	private Runnable countdownRunnable = new Runnable() {

		@Override
		public void run() {
			if (countdown < 1) {
				countdown = 60;
				edt_vercode.setRightText("获取验证码");
				return;
			}
			countdown--;
			edt_vercode.setRightText(countdown + "秒后重试");
			handler.postDelayed(this, 1000);
		}
	};

	/**
	 * True for account/password login and false for SMS-code login. toggleLoginType flips it, and
	 * fill-mode and returned logins force it back to true.
	 */
	private boolean passwordLoginMode = true;

	/**
	 * Fetches the account list using the stored session id and keeps it in thirdPartyAccounts. An
	 * unsuccessful response throws with the server's error text, so each caller's catch block
	 * shows that text as a toast.
	 */
	private void loadThirdPartyAccounts() throws Exception {
		String sessionCode = UserPrefs.getSessionId(mContext);
		ThirdPartyAccountListResponse threadResponse = ServerApi.createSession(mContext, handler, sessionCode);
		if (!threadResponse.isSucc()) {
			throw new Exception(threadResponse.getAppErrDesc());
		}
		thirdPartyAccounts = threadResponse.thridPartyAccountList;
	}

	/**
	 * Consumes a pending WeChat auth code once: the shared value is cleared before use so a later
	 * resume does not repeat the login, and an empty code returns immediately. The token exchange
	 * and OAuth login run on a new thread, and the dialog is closed in the finally.
	 */
	private void checkWechatLoginResult() {
		final String code = GlobalState.wechatAuthCode;
		GlobalState.wechatAuthCode = "";
		if (code.length() < 1)
			return;

		showLoadDialog("微信登录中 ...");

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Exchanges the code for a token, and loginWithWechatToken then continues on
					// this same background thread.
					WechatAuthToken tokenResp = ServerApi.getWechatAccessToken(mContext, code);
					loginWithWechatToken(tokenResp);
				} catch (Exception e) {
					ToastUtils.showShortToastAsync(mContext, "微信登录失败，请稍后在试", handler);
				} finally {
					closeLoadDialog();
				}
			}
		});
		thread.start();
	}

	/**
	 * Runs QqLoginTask on a new thread. The loading dialog opened by authorizeQq stays up until
	 * that task's finally dismisses it.
	 */
	private void loginWithQqToken(final String userId, final String token) {

		Thread thread = new Thread(new QqLoginTask(this, userId, token));
		thread.start();
	}

	/**
	 * Opens its own loading dialog, because authorizeWeibo's finally has already dismissed its
	 * dialog once the authorization was posted.
	 */
	private void loginWithWeiboToken(final String userId, final String token) {
		DialogUtil.showLoadingDialog(mContext, false, "登录中 ...");
		startThread(new WeiboLoginTask(this, userId, token));
	}

	/**
	 * 登录
	 */
	private void doLogin(final String username, final String password) {
		// Validation runs on the UI thread before any request. The second argument is a password
		// or an SMS code depending on passwordLoginMode, and only the toast text differs.
		if (TextUtils.isEmpty(username) || username.length() == 0) {
			ToastUtils.showShortToast(mContext, "请填写账户");
			return;
		}

		if (passwordLoginMode) {
			if (TextUtils.isEmpty(password) || password.length() == 0) {
				ToastUtils.showShortToast(mContext, "请填写密码");
				return;
			}
		} else {
			if (TextUtils.isEmpty(password) || password.length() == 0) {
				ToastUtils.showShortToast(mContext, "请填写登录验证码");
				return;
			}
		}

		// Without agreement the login stops and a dialog is shown. Its end button toggles the
		// checkbox and re-clicks tv_login, so onClick reads both fields again and calls doLogin
		// anew.
		if(!cb_agreement.isChecked()){
			ToastUtils.showShortToast(mContext, "请务必认真阅读并同意用户协议");
			AgreementLoginDialog dialog = AgreementLoginDialog.create(this);
			dialog.setListener(new AgreementLoginDialog.AgreementListener() {
				@Override
				public void onStartClick() {
					dialog.dismiss();
				}

				@Override
				public void onEndClick() {
					dialog.dismiss();
					cb_agreement.setChecked(!cb_agreement.isChecked());
					tv_login.performClick();
				}
			});
			dialog.show();
			return;
		}

		// The clipboard is read here on the UI thread, before the background task starts.
		final String clipboardText = AppUtils.getClipboardText(mContext);
		// Marks a phone login. navigateAfterLogin uses this to send a user whose is_register is 1
		// to navigateAfterRegister.
		loginType = LoginType.JianzhiLogin;
		startThread(new BackgroundTask() {
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					showLoadDialog("登录中...");
					// The account list is refreshed before every phone login. If that fails it
					// throws, and the attempt ends with a toast.
					loadThirdPartyAccounts();
					String encPassword = password;

					// Only a password is RSA-encrypted with the stored public key modulus and
					// exponent and then encoded. An SMS code is sent exactly as typed.
					if (passwordLoginMode) {
						String pubkeyModulus = UserPrefs.getPubKeyModulus(mContext);
						String pubkeyExp = UserPrefs.getPubKeyExp(mContext);
						byte[] webBs = AesUtil.rsaEncrypt(password, pubkeyModulus, pubkeyExp);
						encPassword = CryptoUtil.encode(webBs);
					}
					JSONObject jo = new JSONObject();
					// Clipboard text that contains the tracking marker is forwarded unchanged as
					// thirdapi_track_data.
					if (!TextUtils.isEmpty(clipboardText) && clipboardText.contains("jkzp:thirdapi:doumeng:")) {
						jo.put("thirdapi_track_data", clipboardText);
					}
					jo.put("username", username);
					jo.put("user_type", "2");
					// The same value goes under password or dynamic_sms_code depending on the
					// mode.
					jo.put(passwordLoginMode ? "password" : "dynamic_sms_code", encPassword);
					jo.put("client_type", 1);
					jo.put("client_version", DeviceInfo.getVersionName(mContext));
					// City, position city and coordinates are added only when they are stored, and
					// lng is sent only together with lat.
					if (StringUtil.isNotEmpty(UserPrefs.getUserIndexCityId(mContext))) {
						jo.put("city_id", UserPrefs.getUserIndexCityId(mContext));
					}
					String location_city_id = UserPrefs.get(mContext, "User_LocationCityId");
					if (StringUtil.isNotEmpty(location_city_id)) {
						jo.put("pos_city_id", location_city_id);
					}
					if (AppUtils.isNotBlank(UserPrefs.getLatitude(mContext))) {
						jo.put("lat", UserPrefs.getLatitude(mContext));
						jo.put("lng", UserPrefs.getLongitude(mContext));
					}
					jo.put("push_id", UserPrefs.getJiGuangPushId(mContext));
					final LoginResult loginResult = executeReq("shijianke_userRegisterLogin", jo, LoginResult.class);
					if (!loginResult.isSucc()) {
						// An SMS login rejected with error code 8 opens CLoginCompleteInfoActivity
						// with the phone and code. When that screen returns result code 66,
						// onActivityResult retries as a password login.
						if (!passwordLoginMode && loginResult.getAppErrCode() == 8) {
							post(new Runnable() {
								@Override
								public void run() {
									Intent intent = new Intent(mContext, CLoginCompleteInfoActivity.class);
									intent.putExtra("phone_num", username);
									intent.putExtra("sms_authentication_code", password);
									startActivityForResult(intent,66);
								}
							});
						} else {
							ToastUtils.showShortToastAsync(mContext, loginResult.getAppErrDesc(), handler);
						}
						return;
					}
					// From here the login has succeeded. The user id and account are stored, and
					// the dynamic password is stored for SMS logins and cleared for password
					// logins.
					UserPrefs.setUserId(mContext, "" + loginResult.id);
					UserPrefs.setUserAccount(mContext, username);
					if(passwordLoginMode){
						UserPrefs.setDynamicPassword(mContext,"");
					}else {
						UserPrefs.setDynamicPassword(mContext,loginResult.dynamic_password);
					}
					// Builds the customer-service profile. userInfo.data is a JSON array of
					// key/value entries for real name, an empty phone entry, and avatar.
					YSFUserInfo userInfo = new YSFUserInfo();
					userInfo.userId = String.format("%d", loginResult.id);
					userInfo.authToken = "auth-token-from-user-server";

					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObjectName = new JSONObject();
					jsonObjectName.put("key", "real_name");
					jsonObjectName.put("value", loginResult.true_name);
					jsonArray.put(jsonObjectName);

					JSONObject jsonObjectMobileNum = new JSONObject();
					jsonObjectMobileNum.put("key", "mobile_phone");
					jsonObjectMobileNum.put("value", "");
					jsonObjectMobileNum.put("hidden", "false");//是否隐藏该项
					jsonArray.put(jsonObjectMobileNum);

					JSONObject jsonObjectAvatar = new JSONObject();
					jsonObjectAvatar.put("key", "avatar");
					jsonObjectAvatar.put("value", loginResult.profile_url);
					jsonArray.put(jsonObjectAvatar);

					//userData本身是完整的JSon文本
					userInfo.data = jsonArray.toString();
					Unicorn.setUserInfo(userInfo);
					// When IM is enabled, waits up to 2 seconds for IM registration to count down
					// the latch, then continues whether or not it did.
					if(MyApplication.isOpenIm()) {
						CountDownLatch mCountDownLatch = new CountDownLatch(1);
						IMHelper.registerIm(mContext, mCountDownLatch);
						mCountDownLatch.await(2000, TimeUnit.MILLISECONDS);
					}
					UserPrefs.setLoginType(mContext, "2");
					UserPrefs.setLoginPass(mContext, password);
					UserPrefs.setAvatar(mContext, loginResult.profile_url);
					UserPrefs.setLoginPopAgreement(mContext,loginResult.is_need_pop);
					callActivityInterface();
					// Navigation runs on the main thread and receives the server's is_register and
					// is_need_improve flags.
					handler.post(new Runnable() {
						@Override
						public void run() {
							AppUtils.hideKeyboard(mContext);
							navigateAfterLogin(loginResult.is_register, loginResult.is_need_improve);
						}
					});
				} catch (Exception e) {
					ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
				} finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		});
	}

	/**
	 * Opens password recovery with isFrmLogin set, using request code 17.
	 */
	private void openForgetPassword() {
		Intent intent = new Intent(CLoginActivity.this, CForgetPassActivity.class);
		intent.putExtra("isFrmLogin", true);
		startActivityForResult(intent, 17);
	}

	/**
	 * On a new thread, loads the account list if needed and checks for a QQ_JKZP app id, then
	 * posts the ShareSDK authorization to the main thread. The loading dialog stays up through
	 * authorization and is dismissed on the error paths, on cancel, or by QqLoginTask after a
	 * user-info completion.
	 */
	private void authorizeQq() {
		DialogUtil.showLoadingDialog(mContext, false, "登录中 ...");

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (thirdPartyAccounts == null) {
						loadThirdPartyAccounts();
					}
					// If the list is still null, the attempt ends with only the dialog dismissed.
					if (thirdPartyAccounts == null) {
						DialogUtil.dismissLoadingDialog(handler);
						return;
					}
					String qqAppId = AppUtils.findAppIdByName(mContext, thirdPartyAccounts, "QQ_JKZP");
					if (AppUtils.isBlank(qqAppId)) {
						ToastUtils.showShortToastAsync(mContext, "验证失败，请稍后在试", handler);
						DialogUtil.dismissLoadingDialog(handler);
						return;
					}

					handler.post(new Runnable() {
						@Override
						public void run() {
							Platform qq = ShareSDK.getPlatform(QQ.NAME);
							// showUser(null) starts the authorization. Only ACTION_USER_INFOR
							// completions carry the user id and token on to loginWithQqToken.
							qq.SSOSetting(false);
							qq.setPlatformActionListener(new PlatformActionListener() {

								@Override
								public void onError(Platform qq, int action, Throwable throwable) {
									DialogUtil.dismissLoadingDialog(handler);
									ToastUtils.showShortToast(mContext, throwable.getMessage());
								}

								@Override
								public void onComplete(Platform qq, int action, HashMap<String, Object> res) {
									if (action == Platform.ACTION_USER_INFOR) {
										PlatformDb db = qq.getDb();
										final String userId = db.getUserId();
										final String token = db.getToken();
										loginWithQqToken(userId, token);
										AppUtils.logError(userId);
									}
								}

								@Override
								public void onCancel(Platform qq, int action) {
									DialogUtil.dismissLoadingDialog(handler);
									ToastUtils.showShortToast(mContext, "取消授权");
								}
							});

							// ShareSDK is given this activity before showUser starts the flow.
							ShareSDK.setActivity(CLoginActivity.this);
							qq.showUser(null);
						}
					});
				} catch (Exception ex) {
					ToastUtils.showShortToastAsync(mContext, ex.getMessage() + "", handler);
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		}).start();
	}

	/**
	 * Used instead of a plain finish when the screen was opened from the guide, so closing leads
	 * to UserTypeActivity with no transition animation.
	 */
	private void goToUserTypeAndFinish() {
		AppUtils.hideKeyboard(mContext);
		startActivity(new Intent(CLoginActivity.this, UserTypeActivity.class));
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Binds the views and listeners and pre-fills the last stored account. In fill mode it logs in
	 * straight away with the phone and password from the intent.
	 */
	private void init() {
		cb_agreement = findViewById(R.id.cb_agreement);
		cb_agreement.setChecked(agreementChecked);
		lib_top = findViewById(R.id.lib_top);
		lib_top.setTopStyle(R.drawable.icon_black_close, 0, "登录");
		lib_top.setLOrRClick(new ActionCallback() {
			@Override
			public void onStop() {
				if (fromGuide) {
					goToUserTypeAndFinish();
				} else {
					AppUtils.hideKeyboard(mContext);
					finish();
				}
			}

			@Override
			public void onStart() {
			}
		});
		findViewById(R.id.img_weibo_login).setOnClickListener(this);
		findViewById(R.id.img_qq_login).setOnClickListener(this);
		findViewById(R.id.img_wechat_login).setOnClickListener(this);
		findViewById(R.id.tv_lose_code).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.tv_agreement).setOnClickListener(this);

		findViewById(R.id.tv_policy).setOnClickListener(this);

		tv_login = findViewById(R.id.tv_login);
		tv_agreement_tip = findViewById(R.id.tv_agreement_tip);
		tv_login.setOnClickListener(this);

		// Tapping the tip text clicks the inner checkbox, so it toggles the same state that
		// cb_agreement.isChecked reports.
		tv_agreement_tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cb_agreement.getCheckBox().performClick();

			}
		});
		edt_phone_username = findViewById(R.id.edt_phone_username);
		edt_vercode = findViewById(R.id.edt_vercode);
		edt_vercode.setOnRightClickListener(new LineEditView.OnRightClickListener() {
			@Override
			public void onRightClick() {
				String phoneNum = edt_phone_username.getInputText();
				// The phone number is validated before the countdown check, so an invalid number
				// always gets a toast.
				if (!AppUtils.isPhoneNumber(phoneNum)) {
					ToastUtils.showShortToast(mContext, "请输入11位有效手机号码");
					return;
				}
				// A value other than 60 means a countdown is running, so repeated taps send
				// nothing.
				if (countdown != 60) {
					return;
				}

				sendVerifyCode(phoneNum);
			}
		});

		edt_phone_username.setOnHDClickListener(new LineEditView.OnHDClickListener() {
			@Override
			public void onHDClick() {
			}
		});

		edt_vercode_pwd = findViewById(R.id.edt_vercode_pwd);
		edt_vercode_pwd.setOnHDClickListener(new LineEditView.OnHDClickListener() {
			@Override
			public void onHDClick() {
			}
		});

		tv_login_type = findViewById(R.id.tv_login_type);
		tv_login_type.setText("用手机验证码登录");
		tv_login_type.setOnClickListener(this);

		String account = UserPrefs.getUserAccount(mContext);
		if (!AppUtils.isBlank(account)) {
			edt_phone_username.setText(account);
		}

		// Fill mode logs in while passwordLoginMode still holds its initial value, true.
		if (isFillMode) {
			String phoneNum = getIntent().getStringExtra("phone_num");
			String pwd = getIntent().getStringExtra("password");
			edt_phone_username.setText(phoneNum);
			edt_vercode_pwd.setText(pwd);
			doLogin(phoneNum, pwd);
		}

		edt_vercode_pwd.setOnRightClickListener(new LineEditView.OnRightClickListener() {
			@Override
			public void onRightClick() {
				openForgetPassword();
			}
		});
	}

	/**
	 * 切换登录方式
	 */
	public void toggleLoginType() {
		// Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the password and code
		// fields is shown. tv_lose_code is hidden first and shown again only in SMS mode.
		findViewById(R.id.tv_lose_code).setVisibility(8);
		passwordLoginMode = !passwordLoginMode;
		if (passwordLoginMode) {
			tv_login_type.setText("用手机验证码登录");
			edt_vercode_pwd.setVisibility(0);
			edt_vercode.setVisibility(8);
		} else {
			tv_login_type.setText("用账户密码登录");
			edt_vercode_pwd.setVisibility(8);
			edt_vercode.setVisibility(0);
			findViewById(R.id.tv_lose_code).setVisibility(0);
		}
	}

	/**
	 * Branches on resultCode. 21 carries a loginType string from profile completion and finishes
	 * the login. 66 carries a phone and password for an immediate password login.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == 21) {
			String loginTypeStr = intent.getStringExtra("loginType");
			UserPrefs.setLoginType(mContext, loginTypeStr);
			navigateAfterLogin(0, 0);
		}
		if (resultCode == 66){
			passwordLoginMode = true;
			String phoneNum = intent.getStringExtra("phone_num");
			String pwd = intent.getStringExtra("password");
			doLogin(phoneNum, pwd);
		}
	}

	@Override
	public void onBackPressed() {
		// Behaves the same as the close button in the top bar.
		if (fromGuide) {
			goToUserTypeAndFinish();
		} else {
			AppUtils.hideKeyboard(mContext);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_register:// 注册
				startActivity(new Intent(CLoginActivity.this, CRegistrationActivity.class));
				break;
			case R.id.img_qq_login:
				// OtherLogin keeps the is_register branch in navigateAfterLogin from applying to
				// third-party logins.
				loginType = LoginType.OtherLogin;
				authorizeQq();
				break;
			case R.id.img_wechat_login:
				// WeChat login is attempted only when the app is installed. The resulting code is
				// read later by checkWechatLoginResult in onResume.
				if (AppUtils.isWeChatInstalled(mContext)) {
					DialogUtil.showLoadingDialog(mContext, true, getString(R.string.wechat_openning));
					loginType = LoginType.OtherLogin;
					loginWithWechat();
				} else {
					ToastUtils.showShortToastAsync(mContext, getString(R.string.wechat_no_installed), handler);
				}
				break;
			case R.id.img_weibo_login:
				loginType = LoginType.OtherLogin;
				authorizeWeibo();
				break;
			case R.id.tv_login:
				// All three inputs are read, and the mode decides which one becomes doLogin's
				// second argument.
				String account = edt_phone_username.getInputText();
				String password = edt_vercode_pwd.getInputText();
				String codeStr = edt_vercode.getInputText();
				if(passwordLoginMode){
					doLogin(account, password);
				}else {
					doLogin(account, codeStr);
				}
				break;
			case R.id.tv_login_type:
				toggleLoginType();
				break;
			case R.id.tv_lose_code://验证码收不到
				FileUriHelper.openWebPage(mContext, "/m/toNoGetCodePage.html");
				break;
			case R.id.tv_agreement:
				FileUriHelper.openWebPage(mContext, "/wap/userAgreementJkzp");
				break;
			case R.id.tv_policy:
				FileUriHelper.openWebPage(mContext, "/wap/privacyPolicyJkzp");
				break;
		}
	}

	@Override
	protected void refreshMet() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// The launch flags are read before init, because init uses isFillMode and may log in at
		// once.
		mustLogin = getIntent().getBooleanExtra("MustLogin", false);
		isFillMode = getIntent().getBooleanExtra("isfill", false);
		agreementChecked = false;
		needRegisterGuide = getIntent().getBooleanExtra("isNeedRegisterGuide", false);
		fromGuide = getIntent().getBooleanExtra("isFromGuide", false);
		// The WeChat API object created here is registered with the same app id in loginWithWechat
		// before each request.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		init();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the new extras. Unlike init, this
		// path forces password mode and does not refill the input fields.
		setIntent(intent);
		isFillMode = getIntent().getBooleanExtra("isfill", false);
		if (isFillMode) {
			passwordLoginMode = true;
			String phoneNum = getIntent().getStringExtra("phone_num");
			String pwd = getIntent().getStringExtra("password");
			doLogin(phoneNum, pwd);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Every resume checks for a pending WeChat auth code.
		checkWechatLoginResult();
	}

	private Runnable navigateRunnable = new Runnable() {

		// Skips navigateAfterRegister while isNotLogin is set.
		@Override
		public synchronized void run() {
			if (isNotLogin)
				return;

			navigateAfterRegister();
		}
	};
	private int tickCount = 0;

	/**
	 * 导航到登录成功后的页面
	 */
	final void navigateAfterLogin(int isRegister, int is_need_improve) {
		// Push state and client customization are refreshed first, then the route is chosen. A
		// fill-mode start that needs the register guide, or a phone login with is_register 1, goes
		// to navigateAfterRegister. For example, QQ passes 0, 0 and so reaches the main activity.
		ImPushService.checkPushState(mContext,handler);
		ServerApi.loadClientCustomIfNeeded(mContext,handler);
		// With mustLogin, the listed screens are flagged for refresh and MainAppActivityNew starts
		// only if it is not already tracked. In the other branch it is started unconditionally and
		// a MAIN_TAB event is posted.
		if (mustLogin) {
			setPageRefresh(MainAppActivityNew.class);
			setPageRefresh(UserMeFragment.class);
			setPageRefresh(TaskActivity.class);
			setPageRefresh(ImMsgListFragment.class);
			setPageRefresh(UserMainFuliFragment.class);
			setPageRefresh(UserMainFragment.class);
			if ((isFillMode && needRegisterGuide) || (isRegister == 1 && loginType == LoginType.JianzhiLogin)) {
				navigateAfterRegister();
			} else {
				if (!ExitApplication.getInstance().hasActivity(MainAppActivityNew.class)) {
					Intent intent = new Intent(this, MainAppActivityNew.class);
					startActivity(intent);
				}
				finish();
			}
		} else {

			if ((isFillMode && needRegisterGuide) || (isRegister == 1 && loginType == LoginType.JianzhiLogin)) {
				navigateAfterRegister();
			} else {
				AppUtils.hideKeyboard(mContext);
				startActivity(new Intent(CLoginActivity.this, MainAppActivityNew.class));
				EventBusHelper.getInstance().post(new MainTabEvent(MainTabEvent.MAIN_TAB));
				finish();
				overridePendingTransition(0, 0);
			}
		}
	}

	private void navigateAfterRegister() {
		// Queries the register resume config and routes on it. If resumeInformation.isExhibition
		// is 1 it goes to basic-info registration, else if resumeEmployerIntention.isExhibition is
		// 1 it goes to AddIntentionActivity, else to the main activity with isFromRegisterSucc.
		// Each of these finishes this screen. The onError path opens basic-info registration
		// without finishing.
		executeReq(new LifecycleCallback() {
			@Override
			public void onStart() throws Exception {

			}

			@Override
			public void onFinish() throws Exception {
				final ResumeDetailResponse response = executeReq("shijianke_queryRegistResumeConfig", new JSONObject(), ResumeDetailResponse.class);
				if (!response.isSucc()) {
					showMsg(response.getAppErrDesc());
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						if (response.resumeInformation.isExhibition == 1) {
							PartTimeBasicInfoRegisterActivity.start(mContext, false, true);
							finish();
						} else if (response.resumeEmployerIntention.isExhibition == 1) {
							AddIntentionActivity.launch(mContext, null, true);
							finish();
						} else {
							Intent mIntent = new Intent(mContext, MainAppActivityNew.class);
							mIntent.putExtra("isFromRegisterSucc", true);
							mContext.startActivity(mIntent);
							finish();
						}
					}
				});
			}

			@Override
			public void onError(String msg) throws Exception {
				post(new Runnable() {
					@Override
					public void run() {
						PartTimeBasicInfoRegisterActivity.start(mContext, false, true);
					}
				});
			}

			@Override
			public void onStop() throws Exception {

			}
		});
	}

	private void loginWithWechat() {
		// Registers the app id, records that WeChat was opened, and sends an auth request with the
		// snsapi_userinfo scope.
		String appId = "YOUR_WECHAT_APP_ID";
		wxApi.registerApp(appId);
		UserPrefs.setUserOpenWeiXin(mContext,true);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		wxApi.sendReq(req);
	}

	/**
	 * Runs on checkWechatLoginResult's thread and logs in by OAuth with type 16. On the main
	 * thread, a nonzero oauth_id opens UserPerfectActivity under request 21, and zero records
	 * login type 6 and navigates directly. Both branches store the openid and the refresh token.
	 */
	private void loginWithWechatToken(WechatAuthToken wechatToken) {
		try {
			final String openid = wechatToken.openid;
			final String token = wechatToken.access_token;
			final OauthResult oauthResult = LoginHelper.loginByOauth(mContext, handler, openid, token, 16);
			if (oauthResult.isSucc) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (oauthResult.oauth_id != 0) {
							UserPrefs.setClientOpenId(mContext, openid);
							UserPrefs.setAccessToken(mContext, wechatToken.refresh_token);
							Intent i = new Intent(mContext, UserPerfectActivity.class);
							i.putExtra("oauth_id", oauthResult.oauth_id);
							i.putExtra("loginType", "6");
							startActivityForResult(i, 21);
						} else {
							UserPrefs.setLoginType(mContext, "6");
							UserPrefs.setClientOpenId(mContext, openid);
							UserPrefs.setAccessToken(mContext, wechatToken.refresh_token);
							navigateAfterLogin(0, 0);
						}
					}
				});
			} else {
				ToastUtils.showShortToastAsync(mContext, "" + oauthResult.error, handler);
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			ToastUtils.showShortToastAsync(mContext, "微信登录失败，请稍后在试", handler);
		}
	}

	/*
	 * 新浪微博
	 */
	private void authorizeWeibo() {
		// Follows the same steps as authorizeQq, using the WEIBO_JKZP id.
		DialogUtil.showLoadingDialog(mContext, false, "登录中 ...");

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (thirdPartyAccounts == null) {
						loadThirdPartyAccounts();
					}
					// A null list ends the attempt, and the finally still dismisses the dialog.
					if (thirdPartyAccounts == null)
						return;
					String weiboAppId = AppUtils.findAppIdByName(mContext, thirdPartyAccounts, "WEIBO_JKZP");
					if (AppUtils.isBlank(weiboAppId)) {
						ToastUtils.showShortToastAsync(mContext, "验证失败，请稍后在试", handler);
						return;
					}

					handler.post(new Runnable() {
						@Override
						public void run() {
							Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
							weibo.SSOSetting(false);
							weibo.setPlatformActionListener(new PlatformActionListener() {

								@Override
								public void onError(Platform weibo, int action, Throwable throwable) {
									ToastUtils.showShortToast(mContext, throwable.getMessage());
								}

								@Override
								public void onComplete(Platform weibo, int action, HashMap<String, Object> res) {
									if (action == Platform.ACTION_USER_INFOR) {
										PlatformDb db = weibo.getDb();
										final String userId = db.getUserId();
										final String token = db.getToken();
										loginWithWeiboToken(userId, token);
									}
								}

								@Override
								public void onCancel(Platform weibo, int action) {
									ToastUtils.showShortToast(mContext, "取消授权");
								}
							});

							ShareSDK.setActivity(CLoginActivity.this);
							weibo.showUser(null);
						}
					});
				} catch (Exception ex) {
					ToastUtils.showShortToastAsync(mContext, ex.getMessage() + "", handler);
				} finally {
					// Runs as soon as the authorization has been posted, well before the user
					// finishes it.
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		}).start();
	}
}
