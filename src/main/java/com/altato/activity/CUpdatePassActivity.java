/*
 * Password-change screen for either the 6-digit wallet ("钱袋子") password or the login password,
 * chosen by the "isPackage" intent extra. onCreate sets the title and input fields for the chosen
 * mode, and in wallet mode it also shows a confirm field. The button routes to
 * updateWalletPassword or updateLoginPassword. Each one checks input on the main thread, then on a
 * worker thread encrypts both passwords with the stored public-key modulus and exponent and sends
 * them to the server. Success finishes the screen via handler.
 */
package com.altato.activity;

import android.os.Bundle;
import android.view.View;

import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.CryptoUtil;
import com.altato.AesUtil;
import com.altato.DialogUtil;
import com.altato.ApiRequest2;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.ActionCallback;
import com.altato.LoginHelper;

import org.json.JSONObject;

public class CUpdatePassActivity extends BaseActivity implements View.OnClickListener {
    LineEditView oldPassEdit, confirmPassEdit;

    LineEditView newPassEdit;
    /**
     * Set from the "isPackage" extra. It selects the title, the field setup in onCreate and which
     * update method the button runs.
     */
    boolean isWalletPassword = false;
    /**
     * Set true for an enterprise user and false for the other user type. If neither check matches
     * it keeps the default false, and updateLoginPassword sends it as user_type "1" or "2".
     */
    boolean isEntUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_update_pass);

        isWalletPassword = getIntent().getBooleanExtra("isPackage", false);
        if (LoginHelper.isEntUser(mContext)) {
            isEntUser = true;
        } else if (LoginHelper.isRalvoNiaUser(mContext)) {
            isEntUser = false;
        }

        LineTop top = findViewById(R.id.lib_top);
        if (isWalletPassword) {
            top.setTopStyle("修改钱袋子密码");
        } else {
            top.setTopStyle("修改密码");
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
        findViewById(R.id.btnUserUpdate).setOnClickListener(this);
        oldPassEdit = findViewById(R.id.userEditPassYuan);
        oldPassEdit.setOnHDClickListener(new LineEditView.OnHDClickListener() {
            @Override
            public void onHDClick() {
            }
        });
        newPassEdit = findViewById(R.id.userEditPass);
        newPassEdit.setOnHDClickListener(new LineEditView.OnHDClickListener() {
            @Override
            public void onHDClick() {
            }
        });
        if (isWalletPassword) {
            oldPassEdit.setDigits(null, 6);
            oldPassEdit.setHint("请输入6位数字密码");
            oldPassEdit.setDigits(getString(R.string.pwd_format_onlynum), 0);

            // Same view as fetched above; re-assigning it and its listener leaves the field
            // unchanged.
            newPassEdit = findViewById(R.id.userEditPass);
            newPassEdit.setDigits(null, 6);
            newPassEdit.setHint("请输入6位数字新密码");
            newPassEdit.setDigits(getString(R.string.pwd_format_onlynum), 0);
            newPassEdit.setOnHDClickListener(new LineEditView.OnHDClickListener() {
                @Override
                public void onHDClick() {
                }
            });
            // The confirm field is looked up and shown only in wallet mode. In login mode
            // confirmPassEdit stays null, which is why only updateWalletPassword reads it.
            confirmPassEdit = findViewById(R.id.userEditPass_confirm);
            confirmPassEdit.setDigits(null, 6);
            confirmPassEdit.setDigits(getString(R.string.pwd_format_onlynum), 0);
            confirmPassEdit.setVisibility(View.VISIBLE);
        } else {
            // Login mode uses the same setDigits call with an empty string and 32 in place of the
            // 6-digit wallet setup.
            oldPassEdit.setDigits("", 32);
            newPassEdit.setDigits("", 32);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUserUpdate) {
            if (isWalletPassword) {
                updateWalletPassword();
            } else {
                updateLoginPassword();
            }
        }
    }

    /**
     * Checks run in order (old, new and confirm must each be exactly 6 characters, then confirm
     * must equal new), and the first failure shows a toast and stops. For example, old "12345" is
     * rejected at the first check before the others are looked at.
     */
    private void updateWalletPassword() {
        final String oldPwd = oldPassEdit.getInputText();
        final String newPwd = newPassEdit.getInputText();
        String confirmPwd = confirmPassEdit.getInputText();

        if (oldPwd.length() != 6) {
            ToastUtils.showShortToast(mContext, "请正确输入6位原密码");
            return;
        }
        if (newPwd.length() != 6) {
            ToastUtils.showShortToast(mContext, "请正确输入6位新密码");
            return;
        }

        if (confirmPwd.length() != 6) {
            ToastUtils.showShortToast(mContext, "请正确输入6位确认密码");
            return;
        }
        if (!confirmPwd.equals(newPwd)) {
            ToastUtils.showShortToast(mContext, "二次密码不一致");
            return;
        }

        DialogUtil.showLoadingDialog(mContext, false, "请稍等...");
        new Thread(new Runnable() {
            public void run() {
                try {

                    // Both passwords use the same stored key parts: AesUtil.encrypt produces
                    // bytes, and CryptoUtil.encode turns them into the strings placed in the JSON.
                    final String keyModulus = UserPrefs.getPubKeyModulus(mContext);
                    final String keyExp = UserPrefs.getPubKeyExp(mContext);
                    final byte[] encDataOld = AesUtil.encrypt(oldPwd, keyModulus,
                            keyExp);
                    final byte[] encDataNew = AesUtil.encrypt(newPwd, keyModulus,
                            keyExp);
                    final String oldPassword = CryptoUtil.encode(encDataOld);
                    final String newPassword = CryptoUtil.encode(encDataNew);
                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("oldPassword", oldPassword);
                    jsonObj.put("newPassword", newPassword);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ServicePaymentInfo result = apiRequest.requestSync(mContext,
                            "shijianke_modifyMoneyBagPassword",
                            jsonObj, ServicePaymentInfo.class, handler);

                    // A non-null result means success. On null, the error text comes from the same
                    // ApiRequest2 instance through getErrMsg.
                    if (result != null) {
                        ToastUtils.showShortToastAsync(mContext, "钱袋子密码修改成功！", handler);
                        // hideKeyboard and finish are posted through handler because this code
                        // runs on the worker thread.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                    }
                } catch (Exception e) {
                    // The exception's own message is shown as the toast, so an encryption or JSON
                    // failure reaches the user through the same path as a server error.
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    // The loading dialog shown before the thread started is dismissed on every
                    // outcome, including an exception.
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * Login passwords need only a minimum length of 6 and no confirmation entry. For example,
     * "abc12" (5 characters) is rejected and "abc123" passes.
     */
    private void updateLoginPassword() {
        final String oldPwd = oldPassEdit.getInputText();
        final String newPwd = newPassEdit.getInputText();

        if (oldPwd.length() < 6) {
            ToastUtils.showShortToast(mContext, "原密码长度必须大于5位");
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtils.showShortToast(mContext, "新密码长度必须大于5位");
            return;
        }

        DialogUtil.showLoadingDialog(mContext, false, "请稍等...");
        new Thread(new Runnable() {
            public void run() {
                try {

                    final String keyModulus = UserPrefs.getPubKeyModulus(mContext);
                    final String keyExp = UserPrefs.getPubKeyExp(mContext);
                    final byte[] encDataOld = AesUtil.encrypt(oldPwd, keyModulus,
                            keyExp);
                    final byte[] encDataNew = AesUtil.encrypt(newPwd, keyModulus,
                            keyExp);
                    final String oldPassword = CryptoUtil.encode(encDataOld);
                    final String newPassword = CryptoUtil.encode(encDataNew);
                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("oldPassword", oldPassword);
                    jsonObj.put("newPassword", newPassword);
                    // The server tells user types apart by this field: "1" for an enterprise
                    // account, "2" otherwise.
                    jsonObj.put("user_type", isEntUser ? "1" : "2");

                    ApiRequest2 apiRequest = new ApiRequest2();
                    ServicePaymentInfo result = apiRequest.requestSync(mContext,
                            "shijianke_modifyPassword",
                            jsonObj, ServicePaymentInfo.class, handler);

                    if (result != null) {
                        ToastUtils.showShortToastAsync(mContext, "密码修改成功！一大波好职位正在靠近，快上乐聘看看去～", handler);
                        //已保存登录密码时，同步更新为新密码
                        if (StringUtil.isNotEmpty(UserPrefs.getLoginPass(mContext))) {
                            // The plain new password is saved, not the encrypted string sent to
                            // the server, and only when a login password was already stored.
                            UserPrefs.setLoginPass(mContext, newPwd);
                        }

                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(mContext);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }
}
