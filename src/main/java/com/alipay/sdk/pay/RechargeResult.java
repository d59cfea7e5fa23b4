/*
 * Holds the fields of a recharge response for WeChat and Alipay payments; PayClass reads the
 * Alipay partner and account, the serial id, the title, the amount in fen, the callback URL and
 * the private key to build and sign its order.
 */
package com.alipay.sdk.pay;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class RechargeResult extends BaseResponse implements Serializable {
    public String ping_an_pay_form_token;
    //微信预支付Id
    public String prepay_id;
    public String mch_id;//商户号
    public String mch_key;//商户密钥
    public String appid;
    public String out_trade_no;
    //充值流水号
    public String recharge_serail_id;
    public String recharge_title;
    //充值金额(分)
    public int recharge_amount;
    //充值回调地址
    public String callback_url;
    //充值渠道
    public int recharge_channel;

    //支付宝
    public String alipay_partner;
    public String recharge_private_key;
    public String alipay_public_key;
    public String alipay_account;
}
