/*
 * Lets the user withdraw wallet balance to WeChat or Alipay. The user picks a method and an
 * amount, and validateAmount checks it against the balance and the per-method minimums.
 * verifyAndWithdraw then asks for the wallet password, hashes it with the stored challenge and has
 * the server verify it. For WeChat the screen requests WeChat authorization, and on resume
 * submitWechatWithdraw exchanges the returned code for an openId and submits. For Alipay a
 * TakeoutDialog collects account and real name, and submitAlipayWithdraw submits them. Both
 * submissions sign the amount, target account, hashed password and server time, and payPassword,
 * amountFen and payType are saved across recreation.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.wxapi.MD5;
import com.altato.ActionCallback;
import com.altato.AmountTextWatcher;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.DigestUtils;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.PayType;
import com.altato.ServerApi;
import com.altato.SimpleCallback;
import com.altato.UserPrefs;
import com.altato.OrderStatusInfo;
import com.altato.enterprise.dialog.PayPwdDialog;
import com.altato.enterprise.dialog.TakeoutDialog;
import com.altato.user.entity.ResultData;

import org.json.JSONObject;

/**
 * 取出（提现） 界面
 */
public class TakeMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Balance in yuan from the "Ballance" extra, 0 if absent; validateAmount compares the entered
     * yuan amount with it.
     */
    private float balance;
    private IWXAPI wxApi;
    private TextView tipText;

    /**
     * Holds the encoded MD5 of the typed password plus the stored challenge, never the typed text.
     * It is set in the password callback and reused for verification, for both submissions and in
     * the saved state.
     */
    private String payPassword;// sendPass
    private EditText amountInput;
    /**
     * 取出金额（单位：分）
     */
    private int amountFen;
    private ImageView wechatCheck;// 选择微信的图片
    private ImageView alipayCheck;  // 选择支付宝的图片
    /**
     * None selects neither method; onCreate always replaces it.
     */
    private PayType payType = PayType.None;// 当前选择的取出方式

    // 微信授权回调后执行的提现提交
    private void submitWechatWithdraw() {
        // Runs on every onResume, so it first closes the loading dialog whether or not an
        // authorization came back.
        DialogUtil.dismissLoadingDialog(handler);// 关闭对话框
        String code = GlobalState.wechatAuthCode;// 取出微信授权回调存入的code码
        // The code is cleared before use, so a later resume cannot submit the same withdrawal
        // twice; an empty code means no authorization is pending and nothing is sent.
        GlobalState.wechatAuthCode = "";// 清空记录的微信code码
        if (code.length() < 1)// 没有code则不做以下动作
            return;
        // 用线程进行下面的提交操作
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog(getString(R.string.pay_checkouting));// 显示刷新视图
                    OrderStatusInfo wermentRequestResponse;
                    // The openId sent and signed below comes from the server in exchange for the
                    // authorization code.
                    String openId = ServerApi.getWechatOpenId(mContext, code);
                    // 提交提现到微信的参数
                    JSONObject json = new JSONObject();// {参数键：值}
                    json.put("acct_encpt_password", payPassword);// 密码
                    // Server time, not device time, goes into both the request and the signature.
                    long twoMinute = GlobalState.getServerTime();// 当前时间
                    json.put("client_time_millseconds", twoMinute);
                    // 服务器检验签名
                    String clientSign = amountFen + openId + payPassword + twoMinute;
                    // The signature is the uppercase MD5 of the plain concatenation amountFen +
                    // openId + payPassword + time; for example 1050 fen, openId abc and time 42
                    // give "1050abc" + payPassword + "42".
                    json.put("client_sign", MD5.getMessageDigest(clientSign.getBytes()).toUpperCase());
                    // 提现的钱数为金额
                    json.put("payment_amount", amountFen);
                    json.put("open_id", openId);// 微信的提现唯一id
                    ApiRequest2 apiRequest = new ApiRequest2();// 网络请求和解析数据保存及方法提供
                    // 请求提现的接口 传入参数与返回的类型
                    wermentRequestResponse = apiRequest.requestSync(
                            mContext, "shijianke_wechatParmentRequest", json, OrderStatusInfo.class,
                            handler);
                    closeLoadDialog();
                    // A null result means the request failed; the error text is read from the same
                    // ApiRequest2 instance.
                    if (wermentRequestResponse == null) {
                        ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                        return;
                    }
                    // 提示用户后跳转回上一个界面
                    DialogUtil.showResultDialog(
                            mContext, true,
                            "提现" + AppUtils.formatTwoDecimals(amountFen / 100.0) + "元到微信成功",
                            handler, new Callback() {
                                @Override
                                public void callback(Object retValue) {
                                    // 设置个人钱包界面刷新
                                    BaseActivity.setPageRefresh(PWalletActivity.class);
                                    finish();
                                }
                            });
                } catch (Exception e) {
                    // Any exception, including JSON or network errors, is shown as its toString
                    // text, and the loading view is closed.
                    ToastUtils.showShortToastAsync(mContext, e.toString(), handler);
                    closeLoadDialog();// 显示刷新视图提交完成打开
                }
            }
        });
    }

    /**
     * 请求微信登录授权
     */
    private void requestWechatAuth() {
        // The app is registered right before each authorization request, and preferences record
        // that WeChat was opened.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        UserPrefs.setUserOpenWeiXin(mContext, true);
        SendAuth.Req req = new SendAuth.Req();
        // The code from this user-info authorization is expected in GlobalState.wechatAuthCode
        // when this screen resumes.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }


    /**
     * Shows a loading dialog on the calling thread, then submits on a plain Thread. The signature
     * uses the Alipay account where WeChat uses the openId, so 500 fen and account acct give
     * "500acct" + payPassword + time.
     */
    private void submitAlipayWithdraw(final TakeoutDialog dialog, final String alipayAccount, final String trueName) {
        DialogUtil.showLoadingDialog(
                mContext, false,
                getString(R.string.pay_dealing));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OrderStatusInfo wermentRequestResponse;
                    JSONObject json = new JSONObject();
                    json.put("acct_encpt_password", payPassword);

                    long twoMinute = GlobalState.getServerTime();
                    json.put("client_time_millseconds", twoMinute);
                    String clientSign = amountFen + alipayAccount + payPassword + twoMinute;
                    json.put("client_sign", MD5.getMessageDigest(clientSign.getBytes()).toUpperCase());

                    json.put("payment_amount", amountFen);
                    json.put("alipay_user_name", alipayAccount);
                    json.put("alipay_user_true_name", trueName);

                    ApiRequest2 apiRequest = new ApiRequest2();
                    wermentRequestResponse = apiRequest.requestSync(mContext, "shijianke_alipayPaymentRequest",
                            json, OrderStatusInfo.class, handler);
                    // 提现到支付宝申请成功
                    if (wermentRequestResponse != null) {
                        // 保存用户选择的支付宝账号和人姓名
                        UserPrefs.setAlipayUserName(mContext, alipayAccount);
                        // Account and name are stored only after a successful request;
                        // verifyAndWithdraw reads them to prefill the next Alipay dialog.
                        UserPrefs.setAlipayUserTrueName(mContext, trueName);
                        // Dialog work is posted through handler because this runs on a background
                        // thread. The input dialog is dismissed only here, so after a failure it
                        // stays open for another try.
                        handler.postTask(new Runnable() {
                            @Override
                            public void run() {
                                // 取消支付宝、名字输入框
                                dialog.dismiss();
                                DialogUtil.showResultDialog(
                                        mContext, true,
                                        "提现" + AppUtils.formatTwoDecimals(amountFen / 100.0) + "元到支付宝，申请提交成功",
                                        handler, new Callback() {
                                            @Override
                                            public void callback(Object retValue) {
                                                // 设置个人钱包界面刷新
                                                BaseActivity.setPageRefresh(PWalletActivity.class);
                                                finish();
                                            }
                                        });
                            }
                        });
                    } else {
                        ToastUtils.showShortToastAsync(mContext, apiRequest.getErrMsg(), handler);
                    }
                    // A return inside try still runs finally, so the loading dialog is dismissed
                    // on success, on server error and on exception alike.
                    return;
                } catch (Exception e) {
                    ToastUtils.showShortToastAsync(mContext, e.toString(), handler);
                } finally {
                    DialogUtil.dismissLoadingDialog(handler);
                }
            }
        }).start();
    }

    /**
     * 初始化页面布局
     */
    private void initView() {
        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("取出");
        top.initStyle();
        // The back action hides the soft keyboard before finishing.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStop() {
                // 隐藏软键盘
                AppUtils.hideKeyboard(mContext);
                finish();
            }

            @Override
            public void onStart() {

            }
        });
        // The two method rows and the confirm button all go to onClick.
        findViewById(R.id.ll_is_alipay).setOnClickListener(this);

        findViewById(R.id.ll_is_wechat).setOnClickListener(this);

        // 隐藏 余额支付
        findViewById(R.id.rl_balance).setVisibility(View.GONE);
        // 隐藏 银行轮训支付
        findViewById(R.id.ll_is_pingan).setVisibility(View.GONE);

        findViewById(R.id.btn_confirm_pay).setOnClickListener(this);

        // 隐藏 快捷金额
        findViewById(R.id.rl_money).setVisibility(View.GONE);

        // 显示 输入框
        findViewById(R.id.rl_edit).setVisibility(View.VISIBLE);

        wechatCheck = findViewById(R.id.cb_is_wechat);
        alipayCheck = findViewById(R.id.cb_is_alipay);

        amountInput = findViewById(R.id.edt_recharge_amount);
        amountInput.setHint("取出金额（元）");
        ((TextView) findViewById(R.id.lab_wechat)).setText("取出到微信");
        ((TextView) findViewById(R.id.tv_wechat)).setText("推荐使用微信取出，可即时到账");

        ((TextView) findViewById(R.id.lab_alipay)).setText("取出到支付宝");
        ((TextView) findViewById(R.id.tv_alipay)).setText("支付宝取出时间需3个工作日");
        // The watcher only shapes the input; validateAmount and the password callback each parse
        // the text again.
        amountInput.addTextChangedListener(new AmountTextWatcher(amountInput));

        // 个人钱包取出显示注意事项
        tipText = findViewById(R.id.tv_xuzhi);
        // The notice appears only when preferences hold non-empty text; otherwise the tip view
        // keeps its layout visibility.
        String withdrawNotice = UserPrefs.getNewWithdrawNotice(mContext);
        if (StringUtil.isNotEmpty(withdrawNotice)) {
            tipText.setText(withdrawNotice);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    // 选择的支付方式
    private void selectPayType(PayType selPayType) {
        // 默认都不选
        wechatCheck.setImageResource(R.drawable.icon_no_sel_black);
        // Both marks are cleared first, so at most one is selected; None leaves both cleared but
        // is still stored.
        alipayCheck.setImageResource(R.drawable.icon_no_sel_black);
        // 只选中当前的支付的方式
        if (PayType.WECHAT == selPayType)
            wechatCheck.setImageResource(R.drawable.icon_sel_black);
        else if (PayType.ALIPAY == selPayType)
            alipayCheck.setImageResource(R.drawable.icon_sel_black);
        payType = selPayType;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_recharge);// 取出到平安 微信 支付宝
        balance = getIntent().getFloatExtra("Ballance", 0.0f);// 用户余额
        // Only the API object is created here; registration with WeChat happens in
        // requestWechatAuth.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // initView must run before selectPayType, which sets images on the views it finds.
        initView();
        // A fresh start defaults to WeChat. After recreation, such as when the system drops the
        // activity while WeChat is in front, the hashed password, fen amount and method are
        // restored, so the resume-time WeChat submission still has the values it signs.
        if (null == savedInstanceState) {
            selectPayType(PayType.WECHAT);
        } else {
            payPassword = savedInstanceState.getString("SendPass");
            amountFen = savedInstanceState.getInt("WechatMoney", 0);
            // valueOf maps back the int stored from getCode in onSaveInstanceState.
            selectPayType(PayType.valueOf(savedInstanceState.getInt("PayTypeVal", 0)));
        }
    }

    @Override
    protected void refreshMet() {
    }

    // 提现到微信登录后本页面执行的微信登录信息
    @Override
    protected void onResume() {
        super.onResume();
        // Returns at once unless a WeChat authorization code is waiting.
        submitWechatWithdraw();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_is_alipay:
                selectPayType(PayType.ALIPAY);
                break;
            case R.id.ll_is_wechat:
                selectPayType(PayType.WECHAT);
                break;
            case R.id.btn_confirm_pay:
                // The password dialog opens only after the amount passes validation.
                if (validateAmount())
                    verifyAndWithdraw();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with a toast. The amount is in yuan
     * as parsed by StringUtil.parseFloat.
     */
    private boolean validateAmount() {
        String amountStr = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.showShortToastAsync(mContext, "请填写取出金额", handler);
            return false;
        }
        //验证最小金额，最大金额
        float amount = StringUtil.parseFloat(amountStr);
        // For example, balance 20 and amount 25 give -5 and are rejected; an amount equal to the
        // balance passes.
        if (balance - amount < 0) {
            ToastUtils.showShortToastAsync(mContext, "取出金额不能大于余额，余额:￥" + balance + "元", handler);
            return false;
        }
        //如果选择支付宝，并且有支付宝最小取出
        if (payType == PayType.ALIPAY) {
            int alipaySingleMin = UserPrefs.getAlipaySingleWithdrawMinLimit(mContext);
            // A limit of 0 or less turns the Alipay minimum off; with a limit of 10, an amount of
            // 9.5 is rejected. The WeChat branch below follows the same rule.
            if (alipaySingleMin > 0 && amount - alipaySingleMin < 0) {
                ToastUtils.showShortToastAsync(mContext, "支付宝最低取出金额￥" + alipaySingleMin + "元", handler);
                return false;
            }
        }
        //如果选择微信，并且有微信最小取出
        else if (payType == PayType.WECHAT) {
            int weChatSingleMin = UserPrefs.getWeChatSingleWithdrawMinLimit(mContext);
            if (weChatSingleMin > 0 && amount - weChatSingleMin < 0) {
                ToastUtils.showShortToastAsync(mContext, "微信最低取出金额￥" + weChatSingleMin + "元", handler);
                return false;
            }
        }else if(amount-1<0) {
            // The 1 yuan floor is reached only when neither Alipay nor WeChat is selected, because
            // those branches skip it even when their own limit is off.
            ToastUtils.showShortToastAsync(mContext, "取出金额不得低于1元", handler);
            return false;
        }
        return true;
    }

    // 输入钱袋子密码验证后进行取出
    private void verifyAndWithdraw() {
        PayPwdDialog payPwdDialog = new PayPwdDialog(mContext);
        payPwdDialog.setForgetPwdCallback(new SimpleCallback() {
            @Override
            public void callback() {
                Intent intent = new Intent(TakeMoneyActivity.this, CForgetPassActivity.class);
                intent.putExtra("isPackage", true);
                startActivity(intent);
            }
        });
        payPwdDialog.setPayCallback(new Callback() {
            @Override
            public void callback(Object arg) {
                // arg is the dialog's text. The amount is parsed again here, so amountFen is fixed
                // from the field's current text before any request.
                String pwd = arg.toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShortToastAsync(mContext, "请填写钱袋子密码", handler);
                    return;
                }
                String amountStr = amountInput.getText().toString().trim();
                float amount = StringUtil.parseFloat(amountStr);
                // 取出的钱数（单位：分）
                amountFen = StringUtil.yuanToFen(amount);
                // 拼接字符串并md5加密
                payPassword = pwd + UserPrefs.getChallenge(mContext);
                // The challenge-salted hash is encoded; this value is what the server verifies,
                // what both submissions sign and what onSaveInstanceState keeps.
                payPassword = CryptoUtil.encode(DigestUtils.md5OfString(payPassword));
                startThread(new BackgroundTask() {
                    @Override
                    public void doInBackground()
                            throws InterruptedException {
                        // 加载data
                        showLoadDialog("加载中…");
                        // The password check runs in the background; on failure only the server
                        // message is shown and the flow stops.
                        ResultData resultData = ServerApi.verifyMoneyPassword(
                                mContext, handler, payPassword);
                        closeLoadDialog();
                        if (!resultData.isSucc) {
                            showMsg(resultData.err);
                        } else {
                            // The next step opens dialogs or another app, so it is posted to the
                            // main thread.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (PayType.WECHAT == payType) {
                                        if (!AppUtils.isWeChatInstalled(mContext)) {
                                            showMsg(getString(R.string.wechat_no_installed));
                                        } else {
                                            openWechatAuth();// 打开微信认证
                                        }
                                    } else {
                                        // Any method other than WeChat goes to the Alipay dialog,
                                        // prefilled with the account and name saved by the last
                                        // successful Alipay withdrawal.
                                        String alipayUserName = UserPrefs.getAlipayUserName(mContext);
                                        String alipayUserTrueName = UserPrefs.getAlipayUserTrueName(mContext);
                                        new TakeoutDialog(mContext, new AlipayInputListener(),alipayUserName,alipayUserTrueName);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        payPwdDialog.show();
    }

    // 打开微信认证
    private void openWechatAuth() {
        // Shows a loading message, then hands off to WeChat; the flow continues in onResume
        // through submitWechatWithdraw.
        showLoadDialog(getString(R.string.wechat_openning));// 显示刷新按钮
        requestWechatAuth();// 请求微信登录授权
    }

    /**
     * 支付宝取出 输入框Listener
     */
    private class AlipayInputListener implements TakeoutDialog.OnConfirmListener {
        /**
         * Both fields must be non-empty; on empty input a long toast appears and the dialog is
         * left open. The dialog is passed on so that it is dismissed only after a successful
         * submission.
         */
        @Override
        public void onConfirm(String alipayAccount, String trueName, final TakeoutDialog dialog) {
            if (StringUtil.isEmpty(alipayAccount)) {
                ToastUtils.showLongToastAsync(mContext, "请输入支付宝账号", handler);
                return;
            }
            if (StringUtil.isEmpty(trueName)) {
                ToastUtils.showLongToastAsync(mContext, "请输入账号所属人姓名", handler);
                return;
            }
            // 提交支付宝取出
            submitAlipayWithdraw(dialog, alipayAccount, trueName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The hashed password is saved only when set; the PayType code and amountFen are always
        // saved, and onCreate reads them back under the same keys.
        if (StringUtil.isNotEmpty(payPassword))
            outState.putString("SendPass", payPassword);
        outState.putInt("PayTypeVal", payType.getCode());
        outState.putInt("WechatMoney", amountFen);
        super.onSaveInstanceState(outState);
    }
}
