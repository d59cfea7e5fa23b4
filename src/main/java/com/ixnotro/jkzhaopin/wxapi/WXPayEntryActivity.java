/*
 * Receives WeChat payment results, records success or failure under the PayResultCode preference,
 * shows a toast on error or cancel, and closes. Both onCreate and onNewIntent route the incoming
 * intent through the WeChat API, which then calls onResp.
 */
package com.ixnotro.jkzhaopin.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private static final String TAG = "test";
	
    private IWXAPI api;
    
    /**
     * These values match the WeChat SDK result codes for OK (0), general error (-1) and user
     * cancel (-2) that onResp compares against.
     */
    private static final int ERROR=-1;
    private static final int CANCEL=-2;
    private static final int SUCCESS=0;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.pay_result);
       
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before that delivery is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// A code other than 0, -1 or -2 leaves PayResultCode unchanged and shows nothing, but the
		// activity still finishes.
		if(resp.errCode == ERROR)
		{
			PreferenceUtils.putBoolean(mContext, "PayResultCode", false);
			ToastUtils.showShortToast(mContext, getString(R.string.pay_wechat_error));	
		}
		else if(resp.errCode == CANCEL)
		{
			PreferenceUtils.putBoolean(mContext, "PayResultCode", false);
			ToastUtils.showShortToast(mContext, getString(R.string.pay_wechat_cancel));
		}
		else if(resp.errCode== SUCCESS)
		{
			// Success stores true and shows no toast here.
			PreferenceUtils.putBoolean(mContext, "PayResultCode", true);
		}
		finish();
	}

	@Override
	protected void refreshMet() {
		
	}
}
