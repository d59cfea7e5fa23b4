/*
 * Broadcast receiver that, whenever it receives a broadcast it is registered for, creates a WeChat
 * API instance and registers the app ID with WeChat.
 */
package com.ixnotro.jkzhaopin.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// 将该app注册到微信
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
}
