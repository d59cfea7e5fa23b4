/*
 * Starts an Alipay payment for one recharge. getPayInfo turns the RechargeResult fields into a
 * quoted key=value order string, signs it with the recharge private key through SignUtils,
 * URL-encodes the signature and appends it with the sign type. callAlipay hands that string to
 * PayTask.payV2 on a new thread and maps the returned resultStatus to either a stored success flag
 * or a toast posted through the MainThreadPoster. The three-argument constructor is the one that
 * supplies the Activity and poster that callAlipay uses.
 */
package com.alipay.sdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class PayClass {
    public PayClass(RechargeResult reChargeResult) {
        mRecharge = reChargeResult;
    }

    private RechargeResult mRecharge;
    private Activity mActivity;
    private MainThreadPoster mHander;

    public PayClass(RechargeResult reChargeResult, Activity activity, MainThreadPoster handler) {
        mRecharge = reChargeResult;
        mActivity = activity;
        mHander = handler;
        // The opening toast is shown at construction, before any payment has started.
        ToastUtils.showLongToastAsync(activity, activity.getString(R.string.alipay_openning), mHander);
    }

    public void callAlipay() {
        final String payInfo = getPayInfo();
        // payV2 blocks until the payment flow returns, so the whole exchange runs on the thread
        // started below rather than on the caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AppUtils.logError("PayTask alipay = new PayTask(mActivity)：");
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                AppUtils.logError("result：" + result);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                AppUtils.logError("resultStatus：" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Success only ever writes true under AliPayResultCode; nothing in this class
                    // sets it back to false.
                    PreferenceUtils.putBoolean(mActivity, "AliPayResultCode", true);
                    AppUtils.logError("SPUtils.AliPayResultCode：true");
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // “8000”：代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // Each non-success status listed here gets its own toast; any status
                        // outside 9000, 8000, 4000, 6001 and 6002 ends with neither a toast nor a
                        // stored flag.
                        ToastUtils.showLongToastAsync(mActivity, "支付结果等待确认", mHander);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.showLongToastAsync(mActivity, "支付失败,请先打开支付宝后重试", mHander);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showLongToastAsync(mActivity, "取消支付", mHander);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showLongToastAsync(mActivity, "网络连接出错,请检查网络", mHander);
                    }
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     *
     * @param subject     商品名称
     * @param body        商品详情
     * @param totalAmount 商品总价格
     */
    public String getOrderInfo(String subject, String body, String totalAmount) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + mRecharge.alipay_partner + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + mRecharge.alipay_account + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + mRecharge.recharge_serail_id + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + totalAmount + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + mRecharge.callback_url + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";
        // Every value is wrapped in double quotes and joined with &, as in
        // partner="p"&seller_id="a"&...; the last five parameters are fixed.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // This fragment is appended last by getPayInfo, giving an ending of
        // &sign="..."&sign_type="RSA".
        return "sign_type=\"RSA\"";
    }

    public String getPayInfo() {
        // recharge_amount is in fen, so dividing by 100 yields yuan: 1990 becomes 19.9 and 100
        // becomes 1.0, and the float's string form, such as "19.9", is what goes into total_fee.
        float totalAmount = (float) (mRecharge.recharge_amount / 100.0);// 调用支付金额
        // 商品名称
        String productSubject = mRecharge.recharge_title;
        // 商品描述
        String productDescription = mRecharge.recharge_title;
        // 生成订单信息
        String orderinfo = getOrderInfo(productSubject, productDescription, totalAmount + "");
        // 生成签名后的字符串
        String sign = sign(orderinfo);
        // The signature is URL-encoded so that characters reserved in query syntax cannot split
        // the &-separated order string; if encoding fails, the raw signature is kept.
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的订单信息
        return orderinfo + "&sign=\"" + sign + "\"&" + getSignType();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs with the private key carried in the RechargeResult; the string passed here is the
        // order info alone, without the sign or sign_type parts.
        return SignUtils.sign(content, mRecharge.recharge_private_key, false);
    }
}
