/*
 * Verifies a phone number by SMS. The right-hand action of the phone field asks the server to send
 * a code, and the OK button sends the phone and code back for checking; on success the phone goes
 * to the Callback and the dialog closes. Both server calls run on new threads and use the shared
 * MainThreadPoster for toasts, for closing the loading dialog and for any follow-up work. The
 * countdown field links the send path and countdownTask: 60 means idle, and any other value blocks
 * a new send until the task resets it.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.DialogUtil;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.SmsCodeResponse;

import org.json.JSONObject;

public class ContactInfoDialog extends DialogFragment implements View.OnClickListener {

    private Callback callback;

    private com.ralvonia.widgetlibrary.widget.LineEditView phoneInput;

    private com.ralvonia.widgetlibrary.widget.LineEditView codeInput;

    /**
     * Seconds left before another code can be requested; 60 is the idle value that the send guard
     * checks and that the countdown resets to.
     */
    private int countdown = 60;

    /**
     * Shared by both worker threads and by the countdown for everything they post back.
     */
    private MainThreadPoster handler = new MainThreadPoster();

    /**
     * Shows a loading dialog, then runs the request on a new thread; the finally block closes the
     * loading dialog after success, server error and exception alike.
     */
    private void verifyCode(final String phone, final String code) {
        DialogUtil.showLoadingDialog(getActivity(), false, "请稍候...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("phone_num", phone);
                    jsonObject.put("sms_authentication_code", code);
                    // Blocking call on this worker thread that returns the parsed reply; an
                    // exception from it, or from building the JSON, ends up as a toast of its
                    // message.
                    ServicePaymentInfo response = ApiRequest2.request(getActivity(), handler, "shijianke_updateResumeContactTelVerify", jsonObject, ServicePaymentInfo.class);
                    if (response.isSucc()) {
                        // The callback and the dismissal are posted through handler, not run on
                        // the worker thread; the callback gets the phone passed in, not a fresh
                        // read of the field.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != callback) {
                                    callback.callback(phone);
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                        ToastUtils.showShortToastAsync(getActivity(), "验证成功", handler);
                    } else {
                        // A failed check leaves the dialog open with its inputs filled, so the
                        // user can try again.
                        ToastUtils.showShortToastAsync(getActivity(), response.getAppErrDesc(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(getActivity(), e.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();

    }

    /**
     * Follows the same threading pattern as verifyCode; opt_type and user_type are sent as fixed
     * values.
     */
    private void sendCode(final String phone) {
        DialogUtil.showLoadingDialog(getActivity(), false, "发送验证码...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("phone_num", phone);
                    jsonObject.put("opt_type", 11);
                    jsonObject.put("user_type", 2);
                    SmsCodeResponse response = ApiRequest2.request(getActivity(), handler, "shijianke_getSmsAuthenticationCode", jsonObject, SmsCodeResponse.class);
                    if (response.isSucc()) {
                        // Only a successful send starts the countdown, so after a failure
                        // countdown is still 60 and the user can ask again at once.
                        handler.postTask(countdownTask);
                        ToastUtils.showShortToastAsync(getActivity(), "发送成功", handler);
                    } else {
                        ToastUtils.showShortToastAsync(getActivity(), response.getAppErrDesc(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(getActivity(), e.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    private View createContentView() {
        // Inflated without a parent because onCreateDialog installs it as the dialog's content.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contact_info, null);

        phoneInput = contentView.findViewById(R.id.edt_phone_number);
        codeInput = contentView.findViewById(R.id.edt_ver_code);

        phoneInput.setOnRightClickListener(new com.ralvonia.widgetlibrary.widget.LineEditView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                String phone = phoneInput.getInputText();
                // This check stops a bad number before any loading dialog or request.
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShortToast(getActivity(), "请输入11位有效手机号码");
                    return;
                }
                // a countdown is still running
                if (countdown != 60) {
                    return;
                }
                sendCode(phone);
            }
        });

        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        contentView.findViewById(R.id.btnOk).setOnClickListener(this);

        return contentView;
    }

    /**
     * Each run lowers countdown by one, shows it in the phone field's right text and reschedules
     * itself a second later. Starting from 60, the first run shows 59 and the sixtieth shows 0.
     * The next run finds countdown below 1, resets it to 60 and restores the original label, which
     * ends the chain.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown < 1) {
                countdown = 60;
                phoneInput.setRightText("获取验证码");
                return;
            }
            countdown--;
            phoneInput.setRightText(countdown + "秒后重试");
            handler.postTaskDelayed(countdownTask, 1000L);
        }
    };

    private void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private static ContactInfoDialog newInstance(Callback callback) {
        ContactInfoDialog dialog = new ContactInfoDialog();
        dialog.setCallback(callback);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismissAllowingStateLoss();
                break;
            case R.id.btnOk:
                // The checks run in order: empty phone, invalid phone, then empty code. The first
                // failure shows its toast and returns before any request.
                if (StringUtil.isEmpty(phoneInput.getInputText())) {
                    ToastUtils.showShortToast(getActivity(), "请填写手机号码");
                    return;
                }

                if (!AppUtils.isPhoneNumber(phoneInput.getInputText())) {
                    ToastUtils.showShortToast(getActivity(), "请输入11位有效手机号码");
                    return;
                }

                if (StringUtil.isEmpty(codeInput.getInputText())) {
                    ToastUtils.showShortToast(getActivity(), "请填写验证码");
                    return;
                }

                // Reads both fields again at tap time and hands the values to the background
                // check.
                verifyCode(phoneInput.getInputText(), codeInput.getInputText());

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built here with the custom style and no title bar; back press and outside
        // touch both close it.
        Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume: full width, height wrapping the content, centered, with
        // the scale animation.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowScale);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only the callback can be configured; if it is left unset, build passes null and a successful
     * check simply closes the dialog.
     */
    public static class Builder {

        private Callback callback;

        public ContactInfoDialog build() {
            return newInstance(callback);
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }

}
