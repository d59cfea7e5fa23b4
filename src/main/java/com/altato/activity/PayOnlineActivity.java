/*
 * Runs a payment screen where the user picks a pay channel: WeChat, Alipay, a Ping An web page, or
 * account balance. Depending on the PayBusiness in the intent, it then tops up the wallet, moves
 * money into the recruitment amount, or pays a job bill, insurance policies, a job value-added
 * service order or wages. onCreate reads the business type, amount and JSON payloads from the
 * intent, builds the view and loads the balance. The confirm button validates input, asks for a
 * six-digit password when paying from balance, verifies it with the server and routes through
 * dispatchPay to one request method per business. Each request method calls a named server action
 * and, on success, hands the returned charge info to the chosen channel; balance payments complete
 * at once through a result dialog and payCallback. Results from other channels are picked up on a
 * later onResume from two boolean preferences, or through the UWebActivity callback for Ping An
 * pages.
 */
package com.altato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.pay.PayClass;
import com.alipay.sdk.pay.RechargeResult;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.wxapi.MD5;
import com.ixnotro.jkzhaopin.wxapi.PrePayOnServer;
import com.altato.CryptoUtil;
import com.altato.AccountMoneyResponse;
import com.altato.DialogUtil;
import com.altato.enterprise.dialog.PayPwdDialog;
import com.altato.enterprise.dialog.SetPayPwdDialog;
import com.altato.PayBusiness;
import com.altato.ServerApi;
import com.altato.PayType;
import com.altato.UserPrefs;
import com.altato.AmountTextWatcher;
import com.altato.FileUriHelper;
import com.altato.AppUtils;
import com.altato.LifecycleCallback;
import com.altato.SimpleCallback;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.Callback;
import com.altato.ActionCallback;
import com.altato.GlobalState;
import com.altato.DigestUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线支付页面
 */
public class PayOnlineActivity extends BaseActivity implements View.OnClickListener {

    //------------- 控件 ---------------

    private ImageView wechatIcon, alipayIcon, balanceIcon, pinganIcon;
    /**
     * Shows the fixed amount for bill, insurance, value-added service and wage payments; it is
     * hidden for Recharge and RecruitmentMoney.
     */
    private TextView moneyText;
    /**
     * Free amount entry, visible only for Recharge and RecruitmentMoney; its text is parsed as a
     * float in yuan and converted with StringUtil.yuanToFen before sending.
     */
    private EditText amountEdit;
    /**
     * Set to this instance in onCreate and passed to PayClass and SetPayPwdDialog from background
     * tasks and posted runnables.
     */
    private Activity activity;

    //-------------- 任务参数 ----------------

    private PayBusiness payBusiness;
    // 余额支付，需要提前输入支付密码
    private PayPwdDialog passwordDialog;
    /**
     * Both are in hundredths of a yuan, since both are divided by 100.0 for display: 12345 shows
     * as 123.45. salary is the intent amount to pay, default 0; accountBalance stays 0 until the
     * balance query returns.
     */
    private int salary, accountBalance;
    private String title;
    /**
     * Sent only by payBill as job_bill_id; the intent default of 0 is sent unchanged if the extra
     * is absent.
     */
    private long jobBillId;
    /**
     * Added to the wage request only when above zero, so the default 0 leaves job_id out.
     */
    private int jobId;
    /**
     * Parsed in onCreate from the payArrayStr extra. Each key is read only when present and not
     * JSON null, so either array can stay null; payWages omits add_payment_list in that case.
     */
    private JSONArray paymentList, addPaymentList;
    /**
     * The insurance_policy_list array from the InsuranceArrayStr extra, sent as is by
     * payInsurance; it stays null if the extra is empty or fails to parse.
     */
    private JSONArray insurancePolicyList;
    /**
     * The whole jobVasPayArrayStr object, used unchanged as the body of the order-creation request
     * in payJobVas.
     */
    private JSONObject jobVasPayJson;

    //-------------- 支付参数 ----------------

    private IWXAPI wxApi;
    /**
     * Relative page path. Every Ping An branch appends the ping_an_pay_form_token from a
     * successful server response and opens the result with FileUriHelper.openWebPage.
     */
    private String pingAnPayUrl = "/web/admin/pingAnPayByToken.do?token=";

    // 支付成功后的回调
    private Callback payCallback = new Callback() {
        // Runs once a payment is treated as done: from the balance result dialog, the UWebActivity
        // callback, or checkPayResult. It calls callActivityInterface first. A payment made while
        // creating a job then simply closes the screen; every other business opens PWalletActivity
        // with its code before closing.
        @Override
        public void callback(Object data) {
            callActivityInterface();
            if (payBusiness == PayBusiness.RecruitmentMoneyByCreatJob)
                finish();
            else {
                Intent intent = new Intent(mContext, PWalletActivity.class);
                intent.putExtra("PayBusinessEnumCode", payBusiness.getCode());
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Starts as None so no icon is marked until onCreate picks WeChat or restores the saved
     * choice. Every request method reads this field when its task runs, so the channel sent is
     * whatever is selected at that moment.
     */
    private PayType payType = PayType.None;

    /**
     * Registers a callback for UWebActivity that forwards to payCallback. Each Ping An branch
     * calls this just before opening its page, so a web payment ends through the same success path
     * as the balance dialog.
     */
    private void setUWebCallback() {
        setActivityInterface(UWebActivity.class, new Callback() {
            @Override
            public void callback(Object data) {
                // The data passed back from UWebActivity is ignored; only the fact that the
                // callback fired matters.
                payCallback.callback(null);
            }
        }, true);
    }


    // 1是否填写转入金额
    private boolean checkTransferInput() {
        // Used only for the RecruitmentMoney flow before submitPay. It shows a message and returns
        // false at the first rule that fails: empty text, an amount below 1, or no channel
        // selected.
        String amountText = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            showMsg("请填写转入金额");
            return false;
        }
        float amountValue = StringUtil.parseFloat(amountText);
        // The amount is parsed as a float, so "0.5" gives 0.5 - 1 < 0 and is rejected, while "1"
        // gives exactly 0 and passes.
        if (amountValue - 1 < 0) {
            showMsg("转入金额至少1元");
            return false;
        }
        // 2是否选择支付方式
        if (payType == PayType.None) { // 转入也有支付方式选择，为必填
            showMsg("请选择支付方式");
            return false;
        }
        return true;
    }

    /**
     * 充值
     */
    private void recharge() {
        // Recharge path, called straight from the confirm button. It never goes through submitPay
        // or the password dialog, and balance is not offered because its row is hidden.
        String amountText = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            showMsg("请填写充值金额");
            return;
        }
        float amountValue = StringUtil.parseFloat(amountText);
        if (amountValue - 1 < 0) {
            showMsg("充值金额至少1元");
            return;
        }
        // With this test, 1000000 passes because the difference is exactly 1, while 1000000.5 is
        // rejected.
        if (amountValue - 999999 > 1) {
            showMsg("充值金额大于上限,请修改");
            return;
        }
        if (payType == PayType.None) {
            showMsg("请选择支付方式");
            return;
        }
        // WeChat is checked for installation here, since recharge skips submitPay, which does that
        // check for other businesses.
        if (payType == PayType.WECHAT) {
            //判断微信是否安装
            if (!AppUtils.isWeChatInstalled(mContext))
                showMsg(getString(R.string.wechat_no_installed));
            else
                rechargeByWechat(StringUtil.yuanToFen(amountValue) + "");
        } else if (payType == PayType.ALIPAY) {
            // Alipay and WeChat first request an order from the server with the converted amount
            // as a string; Ping An instead opens a recharge page directly, with the amount in the
            // query string.
            String amount = StringUtil.yuanToFen(amountValue) + "";
            payByAlipayRecharge(amount);
        } else if (payType == PayType.PingAnPay) {
            // Registered before the page opens so that the page's completion reaches payCallback.
            setUWebCallback();
            String amount = StringUtil.yuanToFen(amountValue) + "";
            String url = "/web/admin/moneyBagRechargeByPingAnPay.do?recharge_amount=" + amount;
            FileUriHelper.openWebPage(mContext, url);
        }
    }

    /**
     * 充值支付宝
     */
    private void payByAlipayRecharge(final String amount) {
        // Asks the server for an Alipay recharge order. On success it hands the response, this
        // activity and the handler to PayClass.callAlipay. Any failure, including an exception
        // while building the request, is only shown as a message; no loading dialog is used on
        // this path.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("recharge_amount", amount);
                    RechargeResult jobBillChargeInfo = executeReq("shijianke_createAlipayRechargeRequest", jsonParam, RechargeResult.class);
                    if (jobBillChargeInfo.isSucc()) {
                        // 支付宝付款
                        PayClass payClass = new PayClass(jobBillChargeInfo, activity, handler);
                        payClass.callAlipay();
                    } else
                        showMsg(jobBillChargeInfo.getAppErrDesc());
                } catch (Exception e) {
                    showMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * 支付账单
     */
    private void payBill(final String password) {
        // Pays the bill identified by jobBillId. password is the encoded value built in submitPay
        // and is sent only for balance payments; for other channels it is null and left out.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("账单支付中...");
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("pay_channel", payType.getCode());
                    jsonParam.put("job_bill_id", jobBillId);
                    if (payType == PayType.BALANCE)
                        jsonParam.put("acct_encpt_password", password);


                    jsonParam.put("client_time_millseconds", GlobalState.getServerTime());

                    RechargeResult jobBillChargeInfo = executeReq("shijianke_payJobBill290", jsonParam, RechargeResult.class);
                    // Closed right after the request returns, and again in the catch block, so an
                    // exception from building the JSON or from the request still removes the
                    // dialog.
                    closeLoadDialog();
                    // Alipay and WeChat only hand the returned info to their SDK wrappers here,
                    // and Ping An opens its token page; checkPayResult or the UWeb callback
                    // handles what follows. Only balance is settled on return, so only that branch
                    // shows the dialog that runs payCallback.
                    if (jobBillChargeInfo.isSucc()) {
                        if (payType == PayType.ALIPAY) {
                            // 支付宝付款
                            PayClass payClass = new PayClass(jobBillChargeInfo, activity, handler);
                            payClass.callAlipay();
                        } else if (payType == PayType.PingAnPay) {
                            setUWebCallback();
                            String url = pingAnPayUrl + jobBillChargeInfo.ping_an_pay_form_token;
                            FileUriHelper.openWebPage(mContext, url);
                        } else if (payType == PayType.WECHAT) // weixin
                            new PrePayOnServer(mContext, jobBillChargeInfo, handler);
                        else if (payType == PayType.BALANCE) // balance
                            DialogUtil.showResultDialog(mContext, false, "支付成功", handler, payCallback);
                    } else
                        showMsg(jobBillChargeInfo.getAppErrDesc());
                } catch (Exception e) {
                    closeLoadDialog();
                    showMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * 支付投保
     */
    private void payInsurance(final String password) {
        // Same flow as payBill, but it sends insurancePolicyList instead of a bill id. A balance
        // success shows a submitted message rather than a paid one.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("支付处理中...");
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("pay_channel", payType.getCode());
                    if (payType == PayType.BALANCE)
                        jsonParam.put("acct_encpt_password", password);


                    jsonParam.put("client_time_millseconds", GlobalState.getServerTime());
                    // Comes from the intent's InsuranceArrayStr and is null when that extra was
                    // empty or could not be parsed.
                    jsonParam.put("insurance_policy_list", insurancePolicyList);
                    RechargeResult jobBillChargeInfo = executeReq("shijianke_entPayInsurancePolicyForStu290", jsonParam,
                            RechargeResult.class);
                    closeLoadDialog();
                    if (jobBillChargeInfo.isSucc()) {
                        if (payType == PayType.ALIPAY) { //ali pay
                            PayClass payClass = new PayClass(jobBillChargeInfo, activity,
                                    handler);
                            payClass.callAlipay();
                        } else if (payType == PayType.PingAnPay) {
                            setUWebCallback();
                            String url = pingAnPayUrl + jobBillChargeInfo.ping_an_pay_form_token;
                            FileUriHelper.openWebPage(mContext, url);
                        } else if (payType == PayType.WECHAT)//weixin
                            new PrePayOnServer(mContext, jobBillChargeInfo, handler);
                        else if (payType == PayType.BALANCE) // balance
                            DialogUtil.showResultDialog(mContext, false, "投保申请已提交", handler, payCallback);
                    } else
                        showMsg(jobBillChargeInfo.getAppErrDesc());

                } catch (Exception e) {
                    closeLoadDialog();
                    showMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * Two server calls in a row. The first creates a value-added service order from the intent
     * JSON; the second pays that order by job_vas_order_id, using salary as the amount. If
     * creation fails, its error is shown and no payment request is made.
     */
    private void payJobVas(final String password) {
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("支付处理中...");

                    ServicePaymentInfo jobVasCreateInfo = executeReq("shijianke_entRechargeJobVas", jobVasPayJson, ServicePaymentInfo.class);
                    if (jobVasCreateInfo.isSucc()) {
                        JSONObject jsonParam = new JSONObject();
                        jsonParam.put("pay_channel", payType.getCode());
                        if (payType == PayType.BALANCE)
                            jsonParam.put("acct_encpt_password", password);

                        jsonParam.put("client_time_millseconds", GlobalState.getServerTime());
                        jsonParam.put("job_vas_order_id", jobVasCreateInfo.job_vas_order_id);
                        // The amount here is the intent value in hundredths, not anything typed in
                        // amountEdit.
                        jsonParam.put("recharge_amount", salary);//支付金额
                        RechargeResult jobBillChargeInfo = executeReq("shijianke_payJobVasOrder", jsonParam, RechargeResult.class);
                        closeLoadDialog();
                        if (jobBillChargeInfo.isSucc()) {
                            if (payType == PayType.ALIPAY) { //ali pay
                                PayClass payClass = new PayClass(jobBillChargeInfo, activity, handler);
                                payClass.callAlipay();
                            } else if (payType == PayType.PingAnPay) {
                                setUWebCallback();
                                String url = pingAnPayUrl + jobBillChargeInfo.ping_an_pay_form_token;
                                FileUriHelper.openWebPage(mContext, url);
                            } else if (payType == PayType.WECHAT)//weixin
                                new PrePayOnServer(mContext, jobBillChargeInfo, handler);
                            else if (payType == PayType.BALANCE) // balance
                                DialogUtil.showResultDialog(mContext, false, "支付成功！", handler, payCallback);
                        } else
                            showMsg(jobBillChargeInfo.getAppErrDesc());
                    } else {
                        // Order creation failed, so the dialog opened before the first request has
                        // to be closed on this branch too.
                        closeLoadDialog();
                        showMsg(jobVasCreateInfo.getAppErrDesc());
                    }
                } catch (Exception e) {
                    closeLoadDialog();
                    showMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * 转入/充值招工额
     */
    private void payRecruitmentMoney(final String password) {
        // Uses the LifecycleCallback form of executeReq instead of startThread; all the work is in
        // onFinish, with no local try/catch. Text passed to onError is shown as is.
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {
                // none
            }

            @Override
            public void onFinish() throws Exception {
                String loadMsg;
                String succMsg;
                // A payment during job creation is labelled a top-up and pays the fixed salary.
                // The plain RecruitmentMoney flow is labelled a transfer and uses the typed
                // amount.
                if (payBusiness == PayBusiness.RecruitmentMoneyByCreatJob) {
                    loadMsg = "充值中...";
                    succMsg = "充值成功";
                } else {
                    loadMsg = "转入中...";
                    succMsg = "转入成功";
                }

                showLoadDialog(loadMsg);
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("pay_channel", payType.getCode());
                if (payBusiness == PayBusiness.RecruitmentMoneyByCreatJob) {
                    jsonParam.put("recharge_amount", salary);
                } else {
                    // Only the transfer case reads the edit box: "20" parses to 20.0 and is sent
                    // through yuanToFen. checkTransferInput has already rejected empty text and
                    // values below 1.
                    float amount = StringUtil.parseFloat(String.valueOf(amountEdit.getText()).trim());
                    jsonParam.put("recharge_amount", StringUtil.yuanToFen(amount));
                }
                if (payType == PayType.BALANCE)
                    jsonParam.put("acct_encpt_password", password);


                jsonParam.put("client_time_millseconds", GlobalState.getServerTime());
                RechargeResult rechargeInfo = executeReq("shijianke_rechargeRecruitmentAmount", jsonParam, RechargeResult.class);
                closeLoadDialog();
                // Same channel split as the other pay methods. Only balance finishes on the spot,
                // with the success text chosen above.
                if (rechargeInfo.isSucc()) {
                    if (payType == PayType.ALIPAY) { //ali pay
                        // 支付宝付款
                        PayClass payClass = new PayClass(rechargeInfo, activity, handler);
                        payClass.callAlipay();
                    } else if (payType == PayType.PingAnPay) {
                        setUWebCallback();
                        String url = pingAnPayUrl + rechargeInfo.ping_an_pay_form_token;
                        FileUriHelper.openWebPage(mContext, url);
                    } else if (payType == PayType.WECHAT)//weixin
                    {
                        new PrePayOnServer(mContext, rechargeInfo, handler);
                    } else if (payType == PayType.BALANCE) // balance
                        DialogUtil.showResultDialog(mContext, false, succMsg, handler, payCallback);
                } else
                    showMsg(rechargeInfo.getAppErrDesc());
            }

            @Override
            public void onStop() throws Exception {
                // none
            }

            @Override
            public void onError(String errMsg) throws Exception {
                showMsg(errMsg);
            }
        });
    }

    /**
     * 发工资
     */
    private void payWages(final String password) {
        // Pays wages for the entries in paymentList, with salary as the total. dispatchPay sends
        // every business not matched earlier to this method.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog("支付处理中...");
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("recharge_amount", salary);
                    jsonParam.put("pay_channel", payType.getCode());
                    if (payType == PayType.BALANCE)
                        jsonParam.put("acct_encpt_password", password);


                    // One server-time reading goes into both client_time_millseconds and the
                    // signature, so the two always carry the same value.
                    long l = GlobalState.getServerTime();
                    jsonParam.put("client_time_millseconds", l);
                    // The signed text is the payment_list JSON text, then the password, then the
                    // timestamp; the digest from MD5.getMessageDigest is upper-cased. For
                    // non-balance channels password is null, and Java string concatenation writes
                    // it as "null". The signature and payment_list are built from the same
                    // paymentList object.
                    String md5Str = paymentList.toString() + password + l;
                    String sign = MD5.getMessageDigest(md5Str.getBytes()).toUpperCase();
                    jsonParam.put("client_sign", sign);
                    jsonParam.put("payment_list", paymentList);
                    // Both optional parts are added only when present: the extra list only if it
                    // was parsed, the job id only if above zero.
                    if (addPaymentList != null)
                        jsonParam.put("add_payment_list", addPaymentList);
                    if (jobId > 0)
                        jsonParam.put("job_id", jobId);

                    RechargeResult rechargeInfo = executeReq("shijianke_entPayforStu290", jsonParam, RechargeResult.class);
                    closeLoadDialog();
                    if (rechargeInfo.isSucc()) {
                        if (payType == PayType.ALIPAY) {
                            PayClass payClass = new PayClass(rechargeInfo, activity, handler);
                            payClass.callAlipay();
                        } else if (payType == PayType.PingAnPay) {
                            setUWebCallback();
                            String url = pingAnPayUrl + rechargeInfo.ping_an_pay_form_token;
                            FileUriHelper.openWebPage(mContext, url);
                        } else if (payType == PayType.WECHAT)
                            new PrePayOnServer(mContext, rechargeInfo, handler);
                        else if (payType == PayType.BALANCE) // balance
                            DialogUtil.showResultDialog(mContext, false, "工资支付成功", handler, payCallback);
                    } else
                        showMsg(rechargeInfo.getAppErrDesc());
                } catch (Exception e) {
                    closeLoadDialog();
                    showMsg(e.getMessage());
                }
            }
        });
    }

    //-------------- 返回结果判断 ----------------

    // 回退时判断用户支付结果并执行回调
    private boolean skipResume = true;

    // 回退时，验证是否有支付结果
    private void checkPayResult() {
        // 第一次进入，不需要执行
        if (skipResume) {
            // skipResume starts true, so the first onResume after a fresh create only clears it.
            // Every later resume, such as coming back from a payment app or web page, runs the
            // check. A restored instance sets it false in onCreate, so even its first resume
            // checks.
            skipResume = false; // 以后都执行
            return;
        }

        // Either flag being true triggers success handling. Both are reset before acting so that
        // one result is not handled again on a later resume.
        if (PreferenceUtils.getBoolean(mContext, "PayResultCode") ||
                PreferenceUtils.getBoolean(mContext, "AliPayResultCode")) {
            PreferenceUtils.putBoolean(mContext, "PayResultCode", false);
            PreferenceUtils.putBoolean(mContext, "AliPayResultCode", false);
            // 充值：关闭
            if (payBusiness == PayBusiness.Recharge) {
                // For Recharge, the listener is notified and the screen closes without opening the
                // wallet; every other business goes through payCallback.
                callActivityInterface();
                finish();
            } else
                payCallback.callback(null);
        }
    }

    //----------------- 流程 -----------------

    // 支付
    private synchronized void dispatchPay(String payPassword) {
        // Routes by payBusiness. Both recruitment variants share payRecruitmentMoney, and any
        // business not listed falls through to payWages. The lock covers only the call into the
        // pay method, not the background work that method starts.
        if (payBusiness == PayBusiness.RecruitmentMoney ||
                payBusiness == PayBusiness.RecruitmentMoneyByCreatJob)
            payRecruitmentMoney(payPassword);
        else if (payBusiness == PayBusiness.PayBill)
            payBill(payPassword);
        else if (payBusiness == PayBusiness.PayInsurance)
            payInsurance(payPassword);
        else if (payBusiness == PayBusiness.PayJobVas)
            payJobVas(payPassword);
        else
            payWages(payPassword);
    }

    // 提交支付请求（先校验支付密码密码 | 直接微信/支付宝支付等）
    private void submitPay(String quickPWD) {
        // 校验填写的支付方式
        if (payType == PayType.None) {
            // Checked again here because the confirm button can be pressed after no channel was
            // ever chosen, for example after restoring type 0.
            showMsg("请选择支付方式");
            return;
        } else if (PayType.WECHAT == payType) { // 微信支付，判断微信客户端是否存在
            // WeChat needs its client installed before any request is sent.
            if (!AppUtils.isWeChatInstalled(mContext)) {
                showMsg(getString(R.string.wechat_no_installed));
                return;
            }
        } else if (PayType.BALANCE == payType) { // 余额支付，验证填写的支付密码是否正确
            // Only length is checked locally, not that the characters are digits: "12345" fails,
            // and any six characters pass on to server verification.
            String pwd = quickPWD;
            if (TextUtils.isEmpty(pwd)) {
                showMsg("请填写密码");
                return;
            }
            if (pwd.length() != 6) {
                showMsg("请正确填写6位数字支付密码");
                return;
            }
        }

        // call dispatch pay
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                // Stays null for non-balance channels, and dispatchPay receives that null.
                String passwordStr = null;
                if (PayType.BALANCE == payType) {
                    // 密码是否正确的校验
                    passwordStr = CryptoUtil.encode(DigestUtils.digest(quickPWD + UserPrefs.getChallenge(mContext)));
                    // show dlg
                    showLoadDialog("加载中…");
                    // request server
                    ResultData passwordInfo = ServerApi.verifyMoneyPassword(mContext, handler, passwordStr);
                    // close dlg
                    closeLoadDialog();
                    // validate password
                    if (!passwordInfo.isSucc) {
                        showMsg(passwordInfo.err);
                        return;
                    }
                    // dismiss dialog
                    post(new Runnable() {
                        @Override
                        public void run() {
                            passwordDialog.dismiss();
                        }
                    });
                }
                // call dispatchPay
                dispatchPay(passwordStr);
            }
        });
    }

    // 初始化账户余额
    private void loadBalance() {
        // Queries the account once for each onCreate. accountBalance is written on the background
        // task; selection, the balance label and the set-password prompt are posted.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    JSONObject jsonParam = new JSONObject();
                    final AccountMoneyResponse accountMoney = executeReq("shijianke_queryAccountMoney", jsonParam, AccountMoneyResponse.class);
                    // On failure the balance stays 0, so balance cannot be selected for any
                    // positive salary.
                    if (accountMoney.isSucc()) {
                        if (accountMoney.account_money_info != null)
                            accountBalance = accountMoney.account_money_info.total_amount;
                        // Outside Recharge, a balance that covers salary replaces the WeChat
                        // default. For example, a balance of 5000 with a salary of 3000 selects
                        // balance. The label shows 12345 as "(￥123.45)".
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // 非充值时，余额充足则默认选中余额支付
                                if (payBusiness != PayBusiness.Recharge &&
                                        accountBalance >= salary)
                                    selectPayType(PayType.BALANCE);
                                ((TextView) findViewById(R.id.tv_balance)).setText("(￥" + AppUtils.formatTwoDecimals(accountBalance / 100.0) + ")");
                                // A has_set_bag_pwd of 0 opens the set-password dialog. A missing
                                // account_money_info skips this and leaves accountBalance
                                // unchanged.
                                if (accountMoney.account_money_info != null && accountMoney.account_money_info.has_set_bag_pwd == 0) {
                                    SetPayPwdDialog.showPayPwd(activity, mContext, handler);
                                }
                            }
                        });
                    } else
                        showMsg(accountMoney.getAppErrDesc());
                } catch (Exception e) {
                    showMsg(e.getMessage());
                }
            }
        });
    }

    // 选择支付方式
    private void selectPayType(PayType type) {
        // 已经是当前状态，不执行操作
        if (payType == type) return;
        // Reached only when the type actually changes. Later reads, such as the send paths and
        // onSaveInstanceState, use this field.
        payType = type;

        // All four icons are cleared before one is marked, so at most one is marked. None leaves
        // all four cleared.
        wechatIcon.setImageResource(R.drawable.icon_no_sel_black);
        alipayIcon.setImageResource(R.drawable.icon_no_sel_black);
        balanceIcon.setImageResource(R.drawable.icon_no_sel_black);
        pinganIcon.setImageResource(R.drawable.icon_no_sel_black);

        if (PayType.WECHAT == payType)
            wechatIcon.setImageResource(R.drawable.icon_sel_black);
        else if (PayType.ALIPAY == payType)
            alipayIcon.setImageResource(R.drawable.icon_sel_black);
        else if (PayType.BALANCE == payType)
            balanceIcon.setImageResource(R.drawable.icon_sel_black);
        else if (PayType.PingAnPay == payType)
            pinganIcon.setImageResource(R.drawable.icon_sel_black);
    }

    // 充值调用微信支付
    private void rechargeByWechat(final String amount) {
        // WeChat branch of recharge. amount is already the string produced by yuanToFen; on
        // success the returned order is handed to PrePayOnServer with the handler.
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                try {
                    showLoadDialog(getString(R.string.pay_recharging));
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("recharge_amount", amount);
                    RechargeResult rechargeInfo = executeReq("shijianke_wechatAcctMoneyRecharge", jsonParam, RechargeResult.class);
                    closeLoadDialog();
                    if (rechargeInfo.isSucc()) {
                        // weixin pay
                        new PrePayOnServer(mContext, rechargeInfo, handler);
                    } else
                        showMsg(rechargeInfo.getAppErrDesc());
                } catch (Exception e) {
                    showMsg(e.getMessage());
                }
            }
        });
    }

    // 初始化界面
    private void initView() {
        // 顶部按钮
        LineTop libTop = this.findViewById(R.id.lib_top);
        // The back button in the top bar just finishes the screen, with no payment-result check.
        libTop.showLeftButton();
        libTop.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                // none
            }

            @Override
            public void onStop() {
                // back
                finish();
            }
        });
        // 各类点击事件
        findViewById(R.id.ll_is_alipay).setOnClickListener(this);
        // Each channel row, the balance row and the confirm button all share onClick on this
        // activity.
        findViewById(R.id.ll_is_wechat).setOnClickListener(this);
        findViewById(R.id.ll_is_pingan).setOnClickListener(this);
        findViewById(R.id.rl_balance).setOnClickListener(this);
        // 确认支付按钮
        findViewById(R.id.btn_confirm_pay).setOnClickListener(this);
        // 支付方式列表
        alipayIcon = this.findViewById(R.id.cb_is_alipay);
        // The four icons must be looked up before onCreate first calls selectPayType, because it
        // sets images on all of them.
        wechatIcon = this.findViewById(R.id.cb_is_wechat);
        balanceIcon = this.findViewById(R.id.cb_is_balance);
        pinganIcon = this.findViewById(R.id.cb_is_pingan);
        // 金额
        moneyText = findViewById(R.id.tv_money);
        amountEdit = findViewById(R.id.edt_recharge_amount);
        // AmountTextWatcher is attached to the amount field; the value is parsed only when confirm
        // is pressed.
        amountEdit.addTextChangedListener(new AmountTextWatcher(amountEdit));

        // 根据业务类型设置显示内容和标题
        if (payBusiness == PayBusiness.Recharge) { // 充值
            // Recharge shows the entry field and hides both the fixed amount and the balance row.
            // RecruitmentMoney shows the entry field and the balance row.
            findViewById(R.id.rl_money).setVisibility(View.GONE);
            findViewById(R.id.rl_edit).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_balance).setVisibility(View.GONE);
            libTop.setTopStyle("充值");
        } else if (payBusiness == PayBusiness.RecruitmentMoney) { // 转入
            findViewById(R.id.rl_money).setVisibility(View.GONE);
            findViewById(R.id.rl_edit).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_balance).setVisibility(View.VISIBLE);
            libTop.setTopStyle("转入");
        } else {
            // Every other business shows the fixed salary converted to yuan, for example 8000 as
            // "80.00", and hides the entry field.
            findViewById(R.id.rl_money).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_edit).setVisibility(View.GONE);
            libTop.setTopStyle("在线支付");
            // 支付金额，转化为元
            moneyText.setText(AppUtils.formatTwoDecimals(salary / 100.0));
        }

        // A non-empty title extra replaces whichever default title was set above.
        if (StringUtil.isNotEmpty(title))
            libTop.setTopStyle(title);
    }

    // 支付密码
    private void showPasswordDialog() {
        // Created once and reused. Its pay callback passes the typed text to submitPay, and
        // forget-password opens CForgetPassActivity with isPackage set to true.
        if (passwordDialog == null) {
            passwordDialog = new PayPwdDialog(mContext);
            passwordDialog.setPayCallback(new Callback() {
                @Override
                public void callback(Object data) {
                    submitPay(data.toString());
                }
            });
            // 忘记密码
            passwordDialog.setForgetPwdCallback(new SimpleCallback() {
                @Override
                public void callback() {
                    Intent intent = new Intent(PayOnlineActivity.this, CForgetPassActivity.class);
                    intent.putExtra("isPackage", true);
                    PayOnlineActivity.this.startActivity(intent);
                }
            });
        }
        passwordDialog.show();
    }

    //------------- click listener --------------

    @Override
    public void onClick(View v) {
        // Channel rows change only the selection; payment starts only from the confirm button.
        switch (v.getId()) {
            case R.id.ll_is_wechat:
                selectPayType(PayType.WECHAT);
                break;
            case R.id.ll_is_alipay:
                selectPayType(PayType.ALIPAY);
                break;
            case R.id.ll_is_pingan:
                selectPayType(PayType.PingAnPay);
                break;
            case R.id.rl_balance: // 选余额支付，判断余额是否充足
                // Balance can be selected only when it covers salary. For example, a balance of
                // 500 with a salary of 800 shows the message and keeps the previous channel.
                if (accountBalance >= salary) {
                    selectPayType(PayType.BALANCE);
                } else {
                    showMsg("账户余额不足,请选择其他支付方式!");
                    return;
                }
                break;
            case R.id.btn_confirm_pay:
                // 充值流程
                if (payBusiness == PayBusiness.Recharge) {
                    // Recharge has its own validation and channel routing, and returns before the
                    // password logic below.
                    recharge();
                    return;
                }
                // 转入校验
                if (payBusiness == PayBusiness.RecruitmentMoney && !checkTransferInput())
                    return;

                // 1.余额支付需要先输入密码
                if (payType == PayType.BALANCE)
                    showPasswordDialog();
                // 2.不带密码
                else
                    submitPay("");
                // Balance goes through the password dialog, whose confirm calls submitPay with the
                // typed text; other channels call submitPay directly with an empty string, which
                // is not checked for them.
                break;
            default:
                break;
        }
    }

    /**
     * No refresh action is needed on this screen.
     */
    @Override
    protected void refreshMet() {
        // none
    }

    //----------------- 生命周期 ---------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_recharge);
        // 根据不同的页面进入进来，进行titleBar和页面布局的修改。
        // 根据交易类型，来设置不同的保存字段
        Intent intent = getIntent();
        // The int extra defaults to 0 and is mapped with PayBusiness.valueOf. For None, the
        // message is shown and onCreate returns before any other field or view setup.
        payBusiness = PayBusiness.valueOf(intent.getIntExtra("PayBusinessEnum", 0));
        if (payBusiness == PayBusiness.None) {
            showMsg("参数有误");
            return;
        }
        title = intent.getStringExtra("title");
        // Read as an amount in hundredths; an absent extra gives 0.
        salary = intent.getIntExtra("salary", 0);
        jobBillId = intent.getLongExtra("job_bill_id", 0);
        jobId = intent.getIntExtra("job_id", 0);
        String payArrayStr = intent.getStringExtra("payArrayStr"),
                InsuranceArrayStr = intent.getStringExtra("InsuranceArrayStr"),
                jobVasPayArrayStr = intent.getStringExtra("jobVasPayArrayStr");

        // Each JSON extra is parsed only when present. A parse failure is only printed, leaving
        // its field null.
        if (StringUtil.isNotEmpty(jobVasPayArrayStr))
            try {
                jobVasPayJson = new JSONObject(jobVasPayArrayStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        if (!TextUtils.isEmpty(InsuranceArrayStr))
            try {
                insurancePolicyList = new JSONObject(InsuranceArrayStr)
                        .getJSONArray("insurance_policy_list");
            } catch (Exception e) {
                e.printStackTrace();
            }

        if (!TextUtils.isEmpty(payArrayStr))
            try {
                JSONObject json = new JSONObject(payArrayStr);
                // isNull treats both a missing key and a JSON null as absent, so each list is
                // assigned only when it holds a value.
                if (!json.isNull("payment_list"))
                    paymentList = json.getJSONArray("payment_list");
                if (!json.isNull("add_payment_list"))
                    addPaymentList = json.getJSONArray("add_payment_list");
            } catch (Exception e) {
                e.printStackTrace();
            }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false); // wechat
        // Assigned before initView and loadBalance, because code posted from loadBalance uses it.
        activity = this;
        // 初始化界面
        initView();
        // 状态恢复
        if (savedInstanceState == null) {
            // 默认选中 wechat
            selectPayType(PayType.WECHAT);
            // Called after the WeChat default so that the balance rule in loadBalance can override
            // it.
            loadBalance(); // 初始化账户余额
        } else {
            // 不判断支付结果
            skipResume = false;
            // 选择支付方式
            selectPayType(PayType.valueOf(savedInstanceState.getInt("PayTypeVal", 0)));
            // Restored instance: the saved PayTypeVal is reapplied, defaulting to 0, and the
            // result check runs on the first resume. The balance is loaded again because it is not
            // saved.
            loadBalance(); // 初始化账户余额
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted with a 100 ms delay via the handler; checkPayResult then decides whether there is
        // a result to handle.
        handler.postTaskDelayed(new Runnable() {
            public void run() {
                checkPayResult();
            }
        }, 100);
    }

    // 避免各类变量丢失
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 某支付选项
        outState.putInt("PayTypeVal", payType.getCode());
        // Only the pay type is saved; everything else is rebuilt from the intent in onCreate.
        super.onSaveInstanceState(outState);
    }
}
