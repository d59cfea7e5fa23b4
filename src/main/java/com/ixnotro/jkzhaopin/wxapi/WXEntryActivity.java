/*
 * Receives the callbacks that WeChat sends back to the app and turns them into app state, toasts
 * and finishing the activity. onCreate passes the launch intent to the WeChat API, which calls
 * back into onReq or onResp. onResp splits on a stored preference flag. When the flag is set, the
 * response is handled as a login result and the auth code goes to GlobalState; otherwise it is
 * treated as a general operation result and reported to FileUriHelper. Every path through onResp
 * finishes the activity.
 */
package com.ixnotro.jkzhaopin.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.ralvonia.utillibrary.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altato.FileUriHelper;
import com.altato.GlobalState;
import com.altato.UserPrefs;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity  implements IWXAPIEventHandler{

	
	@Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);

	}
	
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Opens the app's own launcher activity when WeChat forwards a message to it.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(launchIntent);
	}

	@Override
	public void onResp(BaseResp resp) {

		// The flag is cleared before the response is handled, so only the first response after it
		// was set takes the login path.
		if(UserPrefs.isUserOpenWeiXin(this)){
			UserPrefs.setUserOpenWeiXin(this,false);
			
			String result;
			switch (resp.errCode) {
			// On success the response is cast to SendAuth.Resp, so this branch relies on the flag
			// being set only around an auth request. The code is left in
			// GlobalState.wechatAuthCode for other code to read.
			case BaseResp.ErrCode.ERR_OK:
				// 用户同意
				GlobalState.wechatAuthCode = ((SendAuth.Resp) resp).code;
				
				finish();
				return;
			// Cancelling closes the activity silently, with no toast.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				finish();
				return;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = "登录被拒绝";
				break;
			default:
				result = "未知错误";
				break;
			}
			
			ToastUtils.showShortToast(this, result);
			finish();
			return;
		}
		
		
		String result;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "操作成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "操作取消";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "操作被拒绝";
			break;
		default:
			result = "操作返回";
			break;
		}
		
		// Passes true and the raw error code to FileUriHelper before the toast, for every code,
		// including unknown ones.
		FileUriHelper.invokeActivityInterface(this, true, resp.errCode);
		
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}

	
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg){
		// Only messages whose payload is a WXAppExtendObject show their extInfo; a null message or
		// any other payload is ignored.
		if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onReq(BaseReq req) {
	}


}
