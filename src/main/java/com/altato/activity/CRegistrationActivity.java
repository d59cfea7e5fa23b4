/*
 * Drives a phone-number registration screen. The user asks for an SMS code, which starts a
 * 60-second countdown on the code field, then submits phone, code and password. These are checked
 * locally and sent to the server in the background. sendSmsCode and register both make their
 * request off the click thread, report results with toasts posted through the inherited handler,
 * and dismiss the loading dialog in a finally block. The countdown field is state shared by the
 * code button and countdownTask. On success the login screen opens prefilled. Back navigation goes
 * either to the main screen or simply closes, depending on the isFromGuide extra.
 */
package com.altato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AesUtil;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.SmsCodeResponse;

import org.json.JSONObject;

/**
 * 已弃用
 */
@Deprecated
public class CRegistrationActivity extends BaseActivity implements View.OnClickListener {
    private LineEditView phoneEdit, vercodeEdit, passwordEdit;
    /**
     * Seconds left in the resend countdown. The value 60 means no countdown is running, and the
     * code button only sends a request in that state.
     */
    private int countdown = 60;
    private boolean fromGuide;

    /**
     * Each run lowers countdown by one, shows it, and reschedules itself one second later.
     * Starting from 60, the label reads 59 down to 0 over 60 runs. The 61st run finds countdown
     * below 1, so it resets it to 60, restores the button text and stops rescheduling.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown < 1) {
                countdown = 60;
                vercodeEdit.setRightText("获取验证码");
                return;
            }
            countdown--;
            vercodeEdit.setRightText(countdown + "秒后重试");
            handler.postTaskDelayed(countdownTask, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Read once here. It chooses between returnToMain and a plain finish on back, and it
        // decides whether register adds the MustLogin extra.
        fromGuide = getIntent().getBooleanExtra("isFromGuide", false);
        init();
    }

    @SuppressLint("InlinedApi")
    public void init() {
        LineTop lineTop = findViewById(R.id.lib_top);
        lineTop.setTopStyle("注册");
        // onStop runs the same back logic as onBackPressed. onStart is left empty.
        lineTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                if (fromGuide) {
                    returnToMain();
                } else {
                    AppUtils.hideKeyboard(mContext);
                    finish();
                }
            }

            @Override
            public void onStart() {
            }
        });

        phoneEdit = findViewById(R.id.edt_phonenumber);

        vercodeEdit = findViewById(R.id.edt_vercode);
        vercodeEdit.setOnRightClickListener(new LineEditView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String phone = phoneEdit.getInputText();
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast(mContext, "请输入11位有效手机号码");
                    return;
                }
                // A tap during a running countdown is ignored because countdown is below 60 then.
                if (countdown == 60) sendSmsCode(phone);
            }
        });

        passwordEdit = findViewById(R.id.edt_pwd);

        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_lose_code).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (fromGuide) {
            returnToMain();
        } else {
            AppUtils.hideKeyboard(mContext);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_policy:
                FileUriHelper.openWebPage(mContext, "/wap/privacyPolicyJkzp");
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, CLoginActivity.class));
                break;
            case R.id.tv_agreement:
                FileUriHelper.openWebPage(mContext, "/wap/userAgreementJkzp");
                break;
            case R.id.tv_lose_code:
                FileUriHelper.openWebPage(mContext, "/m/toNoGetCodePage.html");
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdownTask, so the self-rescheduling loop does not keep touching
        // vercodeEdit after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * Sends the code request on a new raw Thread rather than through startThread. The loading
     * dialog is shown first on the calling thread.
     */
    private void sendSmsCode(final String phone) {
        DialogUtil.showLoadingDialog(mContext, false, "发送验证码...");
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject parmas = new JSONObject();
                    parmas.put("phone_num", phone);
                    parmas.put("opt_type", 1);
                    parmas.put("user_type", 2);

                    SmsCodeResponse resp = executeReq("shijianke_getSmsAuthenticationCode", parmas, SmsCodeResponse.class);
                    if (resp.isSucc()) {
                        // The countdown starts only when the server reports success. After a
                        // failure or exception, countdown stays at 60, so the user can tap again
                        // right away.
                        handler.postTask(countdownTask);
                        ToastUtils.showShortToastAsync(mContext, "发送成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
                    }
                } catch (Exception e) {
                    // Exceptions from building the JSON or from executeReq are shown as a toast
                    // with their message.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // Runs on the success, failure and exception paths alike, so the
                    // non-cancelable dialog is always taken down.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * Checks run in order: phone format, then a code of exactly 6 characters, then a password of
     * at least 6 characters. The first failure shows a toast and returns without showing the
     * dialog or sending anything. For example, code "12345" stops at the second check.
     */
    private void register() {
        final String phone = phoneEdit.getInputText();
        final String vercode = vercodeEdit.getInputText();
        final String password = passwordEdit.getInputText();

        if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(mContext, "请输入11位有效手机号码");
            return;
        }
        if (vercode.length() != 6) {
            ToastUtils.showShortToast(mContext, "请正确输入验证码");
            return;
        }
        if (password.length() < 6) {
            ToastUtils.showShortToast(mContext, "密码长度不小于6位");
            return;
        }
        DialogUtil.showLoadingDialog(mContext, false, "注册中...");
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    // The password is never sent as typed. It is encrypted with the modulus and
                    // exponent stored in UserPrefs, and the resulting bytes are turned into a
                    // string by CryptoUtil.encode.
                    String modulus = UserPrefs.getPubKeyModulus(mContext);
                    String exp = UserPrefs.getPubKeyExp(mContext);
                    byte[] rc4_password = AesUtil.encrypt(password, modulus, exp);
                    String enPwd = CryptoUtil.encode(rc4_password);
                    JSONObject parmas = new JSONObject();
                    parmas.put("phone_num", phone);

                    parmas.put("password", enPwd);
                    parmas.put("sms_authentication_code", vercode);
                    parmas.put("user_type", "2");

                    // The optional location fields are added only when a value is stored. lat and
                    // lng are added together whenever latitude is non-blank, and longitude is not
                    // checked on its own.
                    if (StringUtil.isNotEmpty(UserPrefs.getUserIndexCityId(mContext))) {
                        parmas.put("city_id", UserPrefs.getUserIndexCityId(mContext));
                    }
                    String locationCityId = UserPrefs.get(mContext, "User_LocationCityId");
                    if (StringUtil.isNotEmpty(locationCityId)) {
                        parmas.put("pos_city_id", locationCityId);
                    }
                    if (AppUtils.isNotBlank(UserPrefs.getLatitude(mContext))) {
                        parmas.put("lat", UserPrefs.getLatitude(mContext));
                        parmas.put("lng", UserPrefs.getLongitude(mContext));
                    }
                    // Client metadata and the push id are sent on every registration request.
                    parmas.put("client_type", 1);
                    parmas.put("client_version", DeviceInfo.getVersionName(mContext));
                    parmas.put("push_id", UserPrefs.getJiGuangPushId(mContext));

                    ServicePaymentInfo resp = executeReq("shijianke_registUserByPhoneNum", parmas, ServicePaymentInfo.class);
                    if (resp.isSucc()) {
                        ToastUtils.showShortToastAsync(mContext, "注册成功", handler);
                        // The navigation is posted to the handler instead of running here, because
                        // doInBackground runs off the thread that created the views.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                // The login screen gets the phone number, the plain password, and
                                // the isfill and isNeedRegisterGuide flags. MustLogin is added
                                // only when the screen was not opened from the guide.
                                Intent intent = new Intent(CRegistrationActivity.this, CLoginActivity.class);
                                intent.putExtra("phone_num", phone);
                                intent.putExtra("password", password);
                                intent.putExtra("isfill", true);
                                intent.putExtra("isNeedRegisterGuide", true);
                                if (!fromGuide) intent.putExtra("MustLogin", true);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, resp.getAppErrDesc(), handler);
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
     * Hides the keyboard, brings MainAppActivityNew forward with FLAG_ACTIVITY_CLEAR_TOP, and
     * finishes this screen.
     */
    private void returnToMain() {
        AppUtils.hideKeyboard(mContext);
        Intent intent = new Intent(this, MainAppActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();

        // Called after finish so that the closing transition uses no animation.
        overridePendingTransition(0, 0);
    }
}
