/*
 * Lets a user recover either the login password or the wallet ("钱袋子") password by phone number and
 * SMS code; the isPackage intent extra decides which. onCreate wires the views. Tapping the code
 * field's right text checks the phone and calls requestSmsCode, and a successful send starts
 * countdownTask. The submit button routes to resetMoneyBagPassword or resetPassword. Each network
 * call runs on a new thread with a blocking ApiRequest2.requestSync, and later UI work (toasts,
 * finishing, dismissing the dialog) goes back through the inherited handler.
 */
package com.altato.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AesUtil;
import com.altato.AppUtils;
import com.altato.ApiRequest2;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.SmsCodeResponse;

import org.json.JSONObject;

/**
 * 忘记密码
 *
 */
public class CForgetPassActivity extends BaseActivity implements android.view.View.OnClickListener {
	LineEditView phoneEdit,pwdEdit,codeEdit;
	boolean isFromLogin,isPackage,isEnterpriseUser;
	String lastSmsPhone;
	/**
	 * Seconds left before another code may be requested. A value of 60 means idle; any other value
	 * means a countdown is running.
	 */
	int countdown=60;
	/**
	 * Updates the resend label once per second. From 60 the first run shows 59, and the run that
	 * shows 0 comes about 59 seconds later. The next run resets countdown to 60, restores the "get
	 * code" text and stops rescheduling.
	 */
	Runnable countdownTask=new Runnable() {
		@Override
		public void run() {
			if(countdown<1){
				countdown=60;
				codeEdit.setRightText("获取验证码");
			}
			else{
				countdown-=1;
				codeEdit.setRightText(countdown+"秒后重试");
				// Re-posting itself is what keeps the timer going; onDestroy removes the pending
				// post so it does not touch codeEdit after the screen closes.
				handler.postTaskDelayed(countdownTask, 1000L);
			}
		}
	};
	
	/**
	 * 重新设置钱袋子密码
	 */
	private void resetMoneyBagPassword() {

		final String phone=phoneEdit.getInputText();
        final String code= codeEdit.getInputText();
        final String pwd= pwdEdit.getInputText();

        // Validation stops at the first failure with a toast. It checks the phone format, then a
        // code of exactly six characters, then a password of at least six characters.
        if (!AppUtils.isPhoneNumber(phone))
        {
        	ToastUtils.showShortToast(mContext, "请正确输入手机号码");
            return;
        }

        if (code.length() != 6)
        {
        	ToastUtils.showShortToast(mContext, "请正确输入验证码");
            return;
        }

        if (pwd.length() < 6)
        {
        	ToastUtils.showShortToast(mContext, "请正确输入6位密码");
            return;
        }
        
        // The dialog is not cancelable; the worker's finally block dismisses it on every path.
        DialogUtil.showLoadingDialog(mContext, false, "请稍等...");
		new Thread(new Runnable(){
			public void run() {
				try
				{
					String modulus = UserPrefs.getPubKeyModulus(mContext);
					String exp = UserPrefs.getPubKeyExp(mContext);
					// The typed password is not sent as entered. It is encrypted with the public
					// key modulus and exponent stored in UserPrefs, then encoded by CryptoUtil.
					String password = CryptoUtil.encode(AesUtil.encrypt(pwd, modulus, exp));
					
					JSONObject param = new JSONObject();
					param.put("phone_num", phone);
					param.put("password", password);
					param.put("sms_authentication_code", code);
					param.put("user_type", "2"); //用户类型 1=企业用户，2=兼客用户

					ApiRequest2 request = new ApiRequest2();
					// Blocks this worker thread. A null result means the call failed, and
					// getErrMsg holds the reason shown in the else branch.
					ServicePaymentInfo result = request.requestSync(mContext, "shijianke_resetMoneyBagPassword", param, ServicePaymentInfo.class, handler);
                    
					if (result!=null)
					{
						ToastUtils.showShortToastAsync(mContext, "成功找回钱袋子密码", handler);
						// Hiding the keyboard and finishing must run on the UI thread, hence the
						// handler post.
						handler.postTask(new Runnable(){
							@Override
							public void run() {
								AppUtils.hideKeyboard(mContext);
								finish();
							}
						});
					}
					else
					{
						ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
					}
				} 
				catch (Exception ex)
				{
					// Any thrown error, including JSON or encryption failures, is shown as a toast
					// with its message.
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
				}
				finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		}).start();

	}

	/**
	 * 忘记密码接口，通过手机号码修改密码
	 */
	private void resetPassword() {

		final String phone=phoneEdit.getInputText();
        final String code= codeEdit.getInputText();
        final String pwd= pwdEdit.getInputText();

        if (!AppUtils.isPhoneNumber(phone))
        {
        	ToastUtils.showShortToast(mContext, "请正确输入手机号码");
            return;
        }

        if (code.length() != 6)
        {
        	ToastUtils.showShortToast(mContext, "请正确输入验证码");
            return;
        }

        if (pwd.length() < 6)
        {
        	ToastUtils.showShortToast(mContext, "密码长度不小于6位");
            return;
        }
        
        DialogUtil.showLoadingDialog(mContext, false, "请稍等...");
		new Thread(new Runnable(){
			public void run() {
				try {
					String modulus = UserPrefs.getPubKeyModulus(mContext);
					String exp = UserPrefs.getPubKeyExp(mContext);
					String password = CryptoUtil.encode(AesUtil.encrypt(pwd, modulus, exp));

					JSONObject param = new JSONObject();
					param.put("phone_num", phone);
					param.put("password", password);
					param.put("sms_authentication_code", code);
					param.put("user_type", "2"); //用户类型 1=企业用户，2=兼客用户

					ApiRequest2 request = new ApiRequest2();
					// Same flow as the wallet reset, but against the login-password endpoint, and
					// the caller receives the credentials.
					ServicePaymentInfo result = request.requestSync(mContext, "shijianke_resetPasswordByPhoneNum", param, ServicePaymentInfo.class, handler);

					if (result!=null)
					{
						ToastUtils.showShortToastAsync(mContext, "成功找回密码", handler);
						handler.postTask(new Runnable(){
							@Override
							public void run() {
								AppUtils.hideKeyboard(mContext);
								// Hands the phone number and the unencrypted new password back to
								// the launching screen with result code 17.
								Intent data = new Intent();
								data.putExtra("phone_num", phone);
								data.putExtra("password", pwd);
								setResult(17, data);
								finish();
							}
						});
					}
					else
					{
						ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
					}
				} 
				catch (Exception ex)
				{
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
				}
				finally {
					DialogUtil.dismissLoadingDialog(handler);
				}

			}
		}).start();

	}

	/**
	 * 发送验证码
	 */
	private void requestSmsCode(final String phone)
	{
		DialogUtil.showLoadingDialog(mContext, false, "发送验证码...");
		new Thread(new Runnable(){
			public void run() {
				try
				{
					JSONObject param = new JSONObject();
					param.put("phone_num", phone);
					// opt_type is 5 for a wallet-password code and 2 for a login-password code.
					// user_type follows isEnterpriseUser, which is set in onCreate.
					if(isPackage) {
						param.put("opt_type", 5);
					}
					else{
						param.put("opt_type", 2);
					}
					param.put("user_type", isEnterpriseUser?"1":"2"); //用户类型 1=企业用户，2=兼客用户

					ApiRequest2 request = new ApiRequest2();
					SmsCodeResponse result = request.requestSync(mContext, "shijianke_getSmsAuthenticationCode", param, SmsCodeResponse.class, handler);
					if (result!=null)
					{
						// The countdown starts only after the server accepts the request, so a
						// failed send leaves the resend text usable at once.
						lastSmsPhone=phone;
						handler.postTask(countdownTask);
						ToastUtils.showShortToastAsync(mContext, "发送成功", handler);
						AppUtils.hideKeyboard(mContext);
					}
					else
					{
						ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
					}
				}
				catch (Exception ex)
				{
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
				}
				finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		// The same button submits both flows, and isPackage picks the endpoint.
		if(id==R.id.btnUserUpdate){
			if(isPackage)
				resetMoneyBagPassword();
			else
				resetPassword();
		}
		else if(id==R.id.tv_lose_code){
			FileUriHelper.openWebPage(mContext, "/m/toNoGetCodePage.html");
		}
	}


	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_findpwd);
		
		isPackage=getIntent().getBooleanExtra("isPackage", false);
		isFromLogin=getIntent().getBooleanExtra("isFrmLogin", false);
		// isEnterpriseUser stays false unless LoginHelper reports an enterprise user.
		if (LoginHelper.isEntUser(mContext)) {
			isEnterpriseUser = true;
		} else if (LoginHelper.isRalvoNiaUser(mContext)) {
			isEnterpriseUser = false;
		}
		LineTop top= findViewById(R.id.lib_top);
		
		if(isPackage){
			top.setTopStyle("找回钱袋子密码");
		}
		else{
			top.setTopStyle("找回密码");
		}
		top.setLOrRClick(new ActionCallback() {
			@Override
			public void onStop() {
				AppUtils.hideKeyboard(mContext);
				finish();
			}
			@Override
			public void onStart() {
			}
		});
		TextView btnUserUpdate= findViewById(R.id.btnUserUpdate);
		btnUserUpdate.setOnClickListener(this);

		View tvLoseCode = findViewById(R.id.tv_lose_code);
		tvLoseCode.setOnClickListener(this);
		
		phoneEdit= findViewById(R.id.edt_phonenumber);
		codeEdit= findViewById(R.id.edt_vercode);
		codeEdit.setOnRightClickListener(new LineEditView.OnRightClickListener() {
			@Override
			public void onRightClick() {
				String phone=phoneEdit.getInputText();
		        if (!AppUtils.isPhoneNumber(phone))
		        {
		        	ToastUtils.showShortToast(mContext, "请输入11位有效手机号码");
		            return;
		        }
		        // Blocks a second request while countdownTask is running, since countdown differs
		        // from 60 until the timer resets it.
		        if(countdown==60){
		        	requestSmsCode(phone);
		        }
			}

		});
		pwdEdit= findViewById(R.id.edt_pwd);
		
		// Wallet passwords get a six-digit hint and the pwd_format_onlynum resource as their
		// allowed characters; login passwords get different setDigits arguments.
		if(isPackage){
			pwdEdit.setDigits(null, 6);
			pwdEdit.setHint("请输入6位数字新密码");
			pwdEdit.setDigits(getString(R.string.pwd_format_onlynum), 0);
		}
		else{
			pwdEdit.setDigits("", 32);
		}
	}

	@Override
	protected void refreshMet() {
		
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Cancels a pending countdown tick so it does not run after destruction.
		handler.removeCallbacks(countdownTask);
	}
}
