/*
 * Collects a six-character wallet password twice and, once both entries match, passes it to a
 * confirm callback. showPayPwd wires that callback to encrypt the password with AesUtil.encrypt,
 * using the stored modulus and exponent, encode it with CryptoUtil.encode and send it through
 * JobShareManager.setMoneyBagPassword. Neither the back key nor a tap outside closes the dialog,
 * so it closes only through its two buttons. The cancel path set up in showPayPwd finishes the
 * hosting activity.
 */
package com.altato.enterprise.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AesUtil;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.CryptoUtil;
import com.altato.JobShareManager;
import com.altato.KeyboardUtils;
import com.altato.UserPrefs;

public class SetPayPwdDialog extends Dialog implements View.OnClickListener {
	Callback confirmCallback = null;
	Callback cancelCallback = null;
	EditText pwdInput, confirmInput;
	private Context context;

	public SetPayPwdDialog(Context context) {
		super(context, R.style.my_dialog);
		setContentView(R.layout.dialog_paypwd);
		this.context = context;
		initView();
	}

	/**
	 * Does nothing, so the back key neither cancels nor dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		return ;
	}
	/**
	 * 布局大小等设定
	 */
	private void initView() {
		this.setCanceledOnTouchOutside(false);
		// 设置window属性
		this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;// 居中
		lp.width = AppUtils.getDialogWidth(context);// 宽度
		this.getWindow().setAttributes(lp);

		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);
		pwdInput = findViewById(R.id.edt_pwd);
		confirmInput = findViewById(R.id.edt_confirm_pwd);
	}

	/**
	 * Builds and shows the dialog on the activity; the context argument is used to read the key
	 * parts and to build JobShareManager, and the poster is handed to JobShareManager along with
	 * it.
	 */
	public static void showPayPwd(Activity activity, Context context,
			MainThreadPoster callback) {
		SetPayPwdDialog dialog = new SetPayPwdDialog(activity);
		dialog.setConfirmCallback(new Callback() {
			@Override
			public void callback(Object t) {
				String pwd = (String) t;
				String modulus = UserPrefs
						.getPubKeyModulus(context);
				String exponent = UserPrefs
						.getPubKeyExp(context);
				String encryptPwd;
				// If encryption or encoding throws, the stack trace is printed and no request is
				// sent.
				try {
					byte[] bytesPwd = AesUtil.encrypt(
							pwd, modulus, exponent);
					encryptPwd = CryptoUtil
							.encode(bytesPwd);
				} catch (Exception e) {
					e.printStackTrace();
					encryptPwd = "";
					return;
				}
				new JobShareManager(context, callback).setMoneyBagPassword(encryptPwd);
			}
		});
		dialog.setCancelCallback(new Callback() {
			@Override
			public void callback(Object t) {
				activity.finish();
			}
		});
		dialog.show();
	}

	public void setCancelCallback(Callback cancelCallback) {
		this.cancelCallback = cancelCallback;
	}

	public void setConfirmCallback(Callback confirmCallback) {
		this.confirmCallback = confirmCallback;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Cancel runs the callback, hides the keyboard and dismisses only when a cancel
			// callback is set; otherwise the click has no effect.
			case R.id.tv_cancel:
				if (cancelCallback != null) {
					cancelCallback.callback("");
					KeyboardUtils.hideSoftInput(pwdInput, context);
					dismiss();
				}
				break;

			case R.id.tv_confirm:
				// Checks run in order and stop at the first failure with a toast: first entry
				// empty, first entry not exactly 6 characters after trimming, second entry empty
				// or not 6, then mismatch. For example "12345 " trims to 5 characters and is
				// rejected before the confirmation field is read.
				String pwd = pwdInput.getText().toString().trim();
				if (TextUtils.isEmpty(pwd)) {
					ToastUtils.showShortToast(context, "请填写钱袋子密码");
					return;
				}
				if (pwd.length() != 6) {
					ToastUtils.showShortToast(context, "请正确填写6位钱袋子密码");
					return;
				}
				String secondPwd = confirmInput.getText().toString().trim();
				if (TextUtils.isEmpty(secondPwd)) {
					ToastUtils.showShortToast(context, "请填写确认钱袋子密码");
					return;
				}
				if (secondPwd.length() != 6) {
					ToastUtils.showShortToast(context, "请正确填写6位确认钱袋子密码");
					return;
				}
				if (!pwd.equals(secondPwd)) {
					ToastUtils.showShortToast(context, "两次密码不一致");
					return;
				}

				confirmCallback.callback(pwd);
				KeyboardUtils.hideSoftInput(pwdInput, context);
				dismiss();
				break;
		}
	}
}
