/*
 * Turns a server-side prepay result into a signed WeChat payment request and hands it to the
 * WeChat app. The constructor drives the steps in order: it registers the app, posts a toast, and
 * fills the PayReq from the RechargeResult with a fresh nonce and a timestamp. It then signs the
 * request with the merchant key and sends it. Signing needs mRecharge to be set first, and sending
 * needs the request to be fully filled and signed.
 */
package com.ixnotro.jkzhaopin.wxapi;

import android.content.Context;

import com.alipay.sdk.pay.RechargeResult;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.R;
import com.altato.GlobalState;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PrePayOnServer {
	private static final String TAG = "test";

	Context mContext;
	PayReq req;
	final IWXAPI msgApi;
	StringBuffer sb;
	RechargeResult mRecharge;

	public PrePayOnServer(Context context, RechargeResult rechargeResult, MainThreadPoster mainThreadPoster) {
		mContext = context;

		msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");

		req = new PayReq();
		sb = new StringBuffer();
 
		mRecharge = rechargeResult;

		// The toast is posted through mainThreadPoster rather than shown directly, and the payment
		// steps below go on without waiting for it.
		mainThreadPoster.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showShortToast(mContext, mContext.getString(R.string.wechat_openning));
			}
		});

		genPayReq();
		sendPayReq();
	}

	/**
	 * For each pair, in list order, this appends name=value&, then appends key=<merchant key>, and
	 * returns the uppercased MD5 digest of the text's bytes in the default charset. For example:
	 * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=R&timestamp=T&key=K.
	 */
	private String genAppSign(List<NameValuePair> params) {
		StringBuilder signText = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			signText.append(params.get(i).getName());
			signText.append('=');
			signText.append(params.get(i).getValue());
			signText.append('&');
		}
		signText.append("key=");
		signText.append(mRecharge.mch_key);

		sb.append("sign str\n" + signText.toString() + "\n\n");
		return MD5.getMessageDigest(signText.toString().getBytes()).toUpperCase();
	}

	/**
	 * Hashes 16 fresh bytes from SecureRandom, so each request gets a new nonce string.
	 */
	private String genNonceStr() {
		SecureRandom random = new SecureRandom();
		byte[] seed = new byte[16];
		random.nextBytes(seed);
		return MD5.getMessageDigest(seed);
	}

	private void genPayReq() {
		req.appId = mRecharge.appid;
		req.partnerId = mRecharge.mch_id;
		req.prepayId = mRecharge.prepay_id;
		// This fixed value goes into both the request and the signed text.
		req.packageValue = "Sign=WXPay";
		req.nonceStr = genNonceStr();

		req.timeStamp = String.valueOf(genTimeStamp());

		// Keys are added in ascending ASCII order, and genAppSign joins them exactly as listed. A
		// new field must therefore go in its sorted position, or the signature will not match.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

		req.sign = genAppSign(signParams);

		sb.append("sign\n" + req.sign + "\n\n");

		signParams.toString();

	}

	/**
	 * Integer division by 1000 drops the last three digits; for example, 1234567 becomes 1234.
	 */
	private long genTimeStamp() {
		return GlobalState.getServerTime() / 1000;
	}
	
	/**
	 * Registers again just before sending, and req must already have been filled and signed by
	 * genPayReq.
	 */
	private void sendPayReq() {
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		msgApi.sendReq(req);
	}

}
