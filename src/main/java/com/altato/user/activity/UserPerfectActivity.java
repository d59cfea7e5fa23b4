/*
 * Verifies a phone number by SMS code to complete an account after an outside sign-in, then
 * returns to the caller. onCreate reads loginType and oauth_id from the launching intent. The code
 * field's right button sends a code through sendSmsCode on a worker thread; on success it records
 * the number in sentPhone and starts countdownRunnable, which re-posts itself on handler once a
 * second. submit checks that the entered number equals sentPhone and that the code has six
 * characters, then posts both with oauthId and stored city and location values. On success it
 * saves the user id and account and finishes with result code 21.
 */
package com.altato.user.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.DialogUtil;
import com.altato.ApiRequest2;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.user.entity.LoginResult;
import com.altato.user.entity.SmsCodeResponse;
import com.altato.ActionCallback;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UserPerfectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * sentPhone is the number the last successful code request went to; submit rejects any other
     * number, so editing the number after sending forces a new code.
     */
    LineEditView phoneEdit, codeEdit;
    String sentPhone, loginType;

    @Override
    protected void refreshMet() {

    }

    /**
     * A value of 60 means idle; any other value means a countdown is running, and the right-button
     * handler sends a code only when it is exactly 60.
     */
    int countdown = 60;

    /**
     * Each run is one tick: from 60 it drops to 59, shows the seconds left and re-posts itself one
     * second later. The run that reaches 0 still shows it, and the next run finds countdown below
     * 1, resets it to 60 and restores the label, ending the chain after about 60 seconds.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown < 1) {
                countdown = 60;
                codeEdit.setRightText("获取验证码");
            } else {
                countdown--;
                codeEdit.setRightText(countdown + "秒后重试");
                handler.postTaskDelayed(countdownRunnable, 1000);
            }
        }
    };

    /**
     * The request blocks, so it runs on a new thread. Toasts and the dialog dismissal go through
     * handler-aware helpers, and the finally block closes the loading dialog on success, failure
     * and exception alike.
     */
    private void sendSmsCode(final String phone) {
        DialogUtil.showLoadingDialog(mContext, false, "发送验证码...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject param = new JSONObject();
                    param.put("phone_num", phone);
                    param.put("opt_type", 4);
                    param.put("user_type", 2);

                    ApiRequest2 api = new ApiRequest2();
                    Object result = api.requestSync(UserPerfectActivity.this.mContext,
                            "shijianke_getSmsAuthenticationCode", param, SmsCodeResponse.class, handler);
                    // A null result means the request failed, and api.getErrMsg() carries the
                    // reason shown to the user.
                    if (result != null) {
                        // Only a successful send records the number and starts the countdown, so a
                        // failed send leaves the button usable at once.
                        sentPhone = phone;
                        handler.postTask(countdownRunnable);
                        ToastUtils
                                .showShortToastAsync(mContext, "发送成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(
                                mContext, api.getErrMsg(), handler);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(
                            mContext, ex.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * The checks run in order: number format, then a match with sentPhone, then code length. Each
     * failure shows a toast and stops before any dialog or thread is started.
     */
    private void submit() {
        final String phone, code;
        phone = phoneEdit.getInputText();
        code = codeEdit.getInputText();

        if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(mContext, "请正确输入手机号码");
            return;
        }

        // This check also covers the case where no code was sent yet: sentPhone is then null and
        // equals returns false.
        if (!phone.equals(sentPhone)) {
            ToastUtils.showShortToast(mContext, "请重新获取手机验证码");
            return;
        }

        // Only the length is checked here; whether the code is right is decided by the server's
        // reply.
        if (code.length() != 6) {
            ToastUtils.showShortToast(mContext, "请正确输入手机验证码");
            return;
        }
        DialogUtil.showLoadingDialog(mContext, false, "验证中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject param = new JSONObject();
                    param.put("phone_num", phone);
                    // oauthId comes from the launching intent and is 0 when that extra was
                    // missing.
                    param.put("oauth_id", oauthId);
                    param.put("sms_authentication_code", code);
                    // The city fields and coordinates are optional. Each one is added only when
                    // its stored value is non-empty.
                    if (StringUtil.isNotEmpty(UserPrefs.getUserIndexCityId(mContext))) {
                        param.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                    }
                    String posCityId = UserPrefs.get(mContext, "User_LocationCityId");
                    if (StringUtil.isNotEmpty(posCityId)) {
                        param.put("pos_city_id", posCityId);
                    }
                    // Longitude is sent together with latitude whenever latitude is present; it is
                    // not checked on its own.
                    if (AppUtils.isNotBlank(UserPrefs.getLatitude(mContext))) {
                        param.put("lat", UserPrefs.getLatitude(mContext));
                        param.put("lng", UserPrefs.getLongitude(mContext));
                    }

                    param.put("client_type", 1);// 客户端类型
                    param.put("client_version", DeviceInfo.getVersionName(mContext));

                    ApiRequest2 api = new ApiRequest2();
                    LoginResult result = api.requestSync(UserPerfectActivity.this.mContext,
                            "shijianke_postPerfectUserInfo", param, LoginResult.class, handler);
                    if (result != null) {
                        UserPrefs.setUserId(mContext, "" + result.id);
                        ToastUtils
                                .showShortToastAsync(mContext, "验证成功", handler);

                        UserPrefs.setUserAccount(mContext, phone);
                        // Closing the screen touches views and the activity result, so it is
                        // posted to handler instead of running on the worker thread.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                Intent intent = new Intent();
                                intent.putExtra("loginType", loginType);
                                // Returns result code 21 with the loginType extra this screen was
                                // started with.
                                setResult(21, intent);
                                finish();
                            }
                        });

                    } else {
                        ToastUtils.showShortToastAsync(
                                mContext, api.getErrMsg(), handler);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(
                            mContext, ex.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * oauthId is set once in onCreate and read by submit's worker thread.
     */
    int oauthId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_perfect);
        loginType = getIntent().getStringExtra("loginType");
        oauthId = getIntent().getIntExtra("oauth_id", 0);
        init();
    }

    public void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("手机号码验证");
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
        phoneEdit = findViewById(R.id.userEditPhone);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        codeEdit = findViewById(R.id.userEditPhoneCode);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A tap while a countdown is running is ignored without a message; an invalid number shows
        // a toast instead.
        codeEdit.setOnRightClickListener(new LineEditView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String phone = phoneEdit.getInputText();
                if (AppUtils.isPhoneNumber(phone)) {
                    if (countdown == 60) sendSmsCode(phone);
                } else {
                    ToastUtils.showShortToast(
                            mContext, "请输入11位有效手机号码");
                }

            }
        });
        findViewById(R.id.btnUserSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUserSave) {
            submit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes a pending countdown tick so it does not run after the activity is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
    }
}
