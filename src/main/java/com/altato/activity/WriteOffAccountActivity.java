/*
 * Runs the first step of account deletion: it shows the logged-in account and checks a code sent
 * to it by text message. Tapping the edit field's right button requests a code and starts a
 * 60-second countdown that blocks new requests until it ends. The action button sends the typed
 * code for checking; on success, or after the user confirms a warning the server returns, it opens
 * WriteOffReasonActivity. The service link opens a help page once the user is logged in.
 */
package com.altato.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.PageOpener;
import com.altato.UserPrefs;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.SmsCodeResponse;

import org.json.JSONObject;

/**
 * 注销账号页面
 */
public class WriteOffAccountActivity extends BaseActivity implements View.OnClickListener {
    private LineTop topBar;
    private TextView phoneTip;
    private LineEditView codeEdit;
    private TextView actionButton;
    private TextView serviceButton;
    /**
     * 60 means no countdown is running; any other value means a code was just sent and another
     * request must wait.
     */
    private int countdown = 60;

    @Override
    protected void refreshMet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_account);
        initView();
    }

    private void initView() {
        topBar = findViewById(R.id.line_top);
        phoneTip = findViewById(R.id.tv_tip_phone);
        codeEdit = findViewById(R.id.edit_code);
        actionButton = findViewById(R.id.tv_action);
        serviceButton = findViewById(R.id.tv_service);

        actionButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        topBar.setTopStyle("注销账号");
        topBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {//返回按纽事件
                finish();
            }

            @Override
            public void onStart() {
            }
        });

        final String accountName = UserPrefs.getUserAccount(mContext);
        phoneTip.setText(String.format("您正在注销账号：%s", accountName));

        codeEdit.setOnRightClickListener(new LineEditView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The account name doubles as the phone number, so a code is only requested when
                // it passes the phone-number check.
                if (!AppUtils.isPhoneNumber(accountName)) {
                    ToastUtils.showShortToast(mContext, "请输入11位有效手机号码");
                    return;
                }

                // Ignores taps during a running countdown, so only one code request is made per 60
                // seconds.
                if (countdown != 60) return;

                requestSmsCode(accountName);
            }
        });

        serviceButton.setText(Html.fromHtml("如有疑问，可<font color = \"#00C7E1\">联系客服</font>"));
        serviceButton.setOnClickListener(this);
    }

    /**
     * An empty code is caught here with a toast and never sent to the server.
     */
    private void validateCodeAndProceed() {
        if (TextUtils.isEmpty(codeEdit.getInputText())) {
            ToastUtils.showShortToastAsync(mContext, "请输入验证码", handler);
        } else {
            verifyCodeAndDestroy();
        }
    }

    /**
     * Runs on a background task; any result or exception is shown as a toast posted through
     * handler, and the finally block closes the loading dialog on every path.
     */
    private void requestSmsCode(final String phone) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() {
                try {
                    showLoadDialog("发送验证码...");
                    JSONObject reqParam = new JSONObject();
                    reqParam.put("phone_num", phone);
                    // opt_type 13 and user_type "2" are sent unchanged in every code request from
                    // this page.
                    reqParam.put("opt_type", 13);
                    reqParam.put("user_type", "2");
                    SmsCodeResponse codeResponse = executeReq("shijianke_getSmsAuthenticationCode", reqParam, SmsCodeResponse.class);
                    if (codeResponse.isSucc()) {
                        // The countdown starts only after the server reports success, so a failed
                        // send leaves the button ready to retry.
                        handler.postTask(countdownRunnable);
                        ToastUtils.showShortToastAsync(mContext, "发送成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(mContext, codeResponse.getAppErrDesc(), handler);
                    }
                } catch (Exception ex) {
                    ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        });
    }

    /**
     * Each run takes one second off and reposts itself; from 60 the label reads 59 down to 0 over
     * 60 runs, and the 61st run finds 0, sets the counter back to 60 and restores the original
     * label.
     */
    private Runnable countdownRunnable = new Runnable() {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                validateCodeAndProceed();
                break;

            case R.id.tv_service:
                // The help page is opened only for a logged-in user; otherwise the login dialog is
                // shown and nothing else happens.
                if (LoginHelper.needLogin(mContext)) {
                    LoginHelper.showLoginDialog(handler, mContext);
                    return;
                }
                PageOpener.openPage(mContext, "jkzp/write_off_account", "注销账号页");
                break;

            default:
                break;

        }
    }

    /**
     * Builds the dialog on the handler's thread; its OK button leads to the reason page just as a
     * successful check does.
     */
    private void showReconfirmDialog(final String message) {
        handler.postTask(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(mContext, "确定", "取消",
                        message)
                        .setOkListener(new ConfirmDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                WriteOffReasonActivity.start(mContext);
                            }
                        });
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WriteOffAccountActivity.class));
    }

    /**
     * Sends the typed code to the server check; success posts the start of the reason page through
     * handler.
     */
    private void verifyCodeAndDestroy() {
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject reqParam = new JSONObject();
                reqParam.put("sms_authentication_code", codeEdit.getInputText());
                ServicePaymentInfo baseResponse = executeReq("shijianke_userDestroyAccountVerifyCheck", reqParam, ServicePaymentInfo.class);
                if (baseResponse.isSucc()) {
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            WriteOffReasonActivity.start(mContext);
                        }
                    });
                } else {
                    // Error code 95 gets the reconfirm dialog with the server's message; every
                    // other failure is only a toast.
                    if (95 == baseResponse.getAppErrCode()) {
                        showReconfirmDialog(baseResponse.getAppErrDesc());
                    } else {
                        ToastUtils.showShortToastAsync(mContext, baseResponse.getAppErrDesc(), handler);
                    }
                }
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String err) throws Exception {

            }
        });

    }
}
