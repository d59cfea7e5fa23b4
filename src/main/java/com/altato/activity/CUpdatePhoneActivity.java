/*
 * Lets the user rebind their account to a new phone number. An SMS code is requested for the typed
 * number, then the password, number and code are submitted together. sendSmsCode records the
 * number the code went to in sentPhone and starts countdownRunnable, which ticks countdown on the
 * handler. updatePhone refuses to submit unless the typed number still equals sentPhone. Both
 * requests run on their own background thread and report through toasts posted via handler; a
 * successful change saves the new number as the account and returns to MainAppActivityNew.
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
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.DigestUtils;
import com.altato.FileUriHelper;
import com.altato.LoginHelper;
import com.altato.UserPrefs;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.SmsCodeResponse;

import org.json.JSONObject;

public class CUpdatePhoneActivity extends BaseActivity implements View.OnClickListener {

    LineEditView passEdit;
    LineEditView phoneEdit;
    LineEditView codeEdit;

    /**
     * Chooses the user_type sent with the SMS request; set once in onCreate from LoginHelper.
     */
    boolean isPersonalUser;
    /**
     * 60 means idle; any other value means a countdown is running, and the code field's right-side
     * tap then refuses to request another code.
     */
    int countdown = 60;
    /**
     * Number the last code was sent to; it is null until a send succeeds, so updatePhone rejects
     * every submission before that, since phone.equals(null) is false.
     */
    String sentPhone;

    /**
     * Checks run in order and the first failure shows its toast and returns: password of at least
     * 6 characters, valid phone format, phone equal to sentPhone, code of exactly 6 characters.
     */
    private void updatePhone() {
        final String password = passEdit.getInputText();
        final String phone = phoneEdit.getInputText();
        final String code = codeEdit.getInputText();
        if (password.length() < 6) {
            ToastUtils.showShortToast(mContext, "密码必须大于5位");
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(mContext, "请正确输入手机号码");
            return;
        }
        // Stops a code that was sent to one number from being submitted after the number field was
        // edited.
        if (!phone.equals(sentPhone)) {
            ToastUtils.showShortToast(mContext, "请重新获取手机验证码");
            return;
        }
        if (code.length() != 6) {
            ToastUtils.showShortToast(mContext, "输入六位手机验证码");
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    showLoadDialog("请稍等...");
                    // The plain password is never put in params; the MD5 of the password joined
                    // with the stored challenge is encrypted and that value is sent.
                    String md5Result = DigestUtils.md5OfString(password + UserPrefs.getChallenge(mContext));
                    String encryptedPassword = CryptoUtil.encrypt(md5Result);

                    JSONObject params = new JSONObject();
                    params.put("phone_num", phone);
                    params.put("password", encryptedPassword);
                    params.put("sms_authentication_code", code);

                    ApiRequest2 request = new ApiRequest2();
                    // A null result is treated as failure, and the request's own error message is
                    // shown instead.
                    Object info = request.requestSync(mContext, "shijianke_updatePhoneNum", params, ServicePaymentInfo.class, handler);

                    closeLoadDialog();
                    if (info != null) {
                        // The new number becomes the stored account for later use.
                        UserPrefs.setUserAccount(mContext, phone);
                        ToastUtils.showShortToastAsync(mContext, "手机号码修改成功", handler);
                        post(new Runnable() {

                            @Override
                            public void run() {
                                Intent intent = new Intent(mContext, MainAppActivityNew.class);
                                // If MainAppActivityNew is already in the task, the activities
                                // above it, including this one, are cleared rather than stacked.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                }
            }
        }).start();
    }


    private void sendSmsCode(final String phone) {
        DialogUtil.showLoadingDialog(mContext, false, "发送验证码...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject();
                    params.put("phone_num", phone);
                    // opt_type is sent as the fixed value 3.
                    params.put("opt_type", 3);
                    // Personal users send "2" and all others send "1" (1 is an enterprise user).
                    // This includes the case where neither login check matched, because
                    // isPersonalUser then keeps its default false.
                    params.put("user_type", isPersonalUser ? "2" : "1");

                    ApiRequest2 request = new ApiRequest2();
                    Object data = request.requestSync(mContext, "shijianke_getSmsAuthenticationCode", params, SmsCodeResponse.class, handler);

                    if (data != null) {
                        // Set only on success, so a failed send leaves any earlier sentPhone in
                        // place.
                        sentPhone = phone;
                        // Starts the countdown at once; the first tick moves 60 to 59.
                        handler.postTask(countdownRunnable);
                        ToastUtils.showShortToastAsync(mContext, "发送成功", handler);
                        AppUtils.hideKeyboard(mContext);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Runs on every path, so the sending dialog is closed after success, an error
                    // result or an exception.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUserChgPhone:
                updatePhone();
                break;
            case R.id.tv_lose_code:
                // Opens a relative page path for users who did not receive a code.
                FileUriHelper.openWebPage(mContext, "/m/toNoGetCodePage.html");
                break;
        }

    }

    // Updates the resend button text once per second until the countdown ends
    Runnable countdownRunnable = new Runnable() {

        // Trace from 60: each run decrements and reposts itself after 1000 ms, showing 59 down to
        // 0. The next run sees 0, resets to 60 and restores the button text, so resending is
        // blocked for about 60 seconds.
        @Override
        public void run() {
            if (countdown < 1) {
                countdown = 60;
                codeEdit.setRightText("获取验证码");
            } else {
                countdown--;
                codeEdit.setRightText(countdown + "秒后重试");
                handler.postTaskDelayed(this, 1000L);
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_update_phone);
        // If both checks were true, the personal check wins because it is tested first.
        if (LoginHelper.isRalvoNiaUser(mContext)) {
            isPersonalUser = true;
        } else if (LoginHelper.isEntUser(mContext)) {
            isPersonalUser = false;
        }
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("更换绑定账号");
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                AppUtils.hideKeyboard(mContext);
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        findViewById(R.id.tv_lose_code).setOnClickListener(this);
        phoneEdit = findViewById(R.id.userEditPhone);

        TextView btnLogin = findViewById(R.id.btnUserChgPhone);
        btnLogin.setOnClickListener(this);

        passEdit = findViewById(R.id.userEditPass);
        phoneEdit = findViewById(R.id.userEditPhone);
        codeEdit = findViewById(R.id.userEditPhoneCode);

        // Invalid numbers get a toast, and taps during a running countdown are silently ignored.
        codeEdit.setOnRightClickListener(new LineEditView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String phone = phoneEdit.getInputText();
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast(mContext, "请正确输入手机号码");
                    return;
                }
                if (countdown != 60) {
                    return;
                }
                sendSmsCode(phone);
            }
        });
    }


    @Override
    protected void refreshMet() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the runnable no longer touches codeEdit after destroy.
        handler.removeCallbacks(countdownRunnable);
    }

}
