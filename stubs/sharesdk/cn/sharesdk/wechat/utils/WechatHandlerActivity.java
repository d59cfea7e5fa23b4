// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils): the Activity WeChat calls back into.
// Its two hooks hear a message WeChat sends to the app; no WeChat client is here to send one.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
