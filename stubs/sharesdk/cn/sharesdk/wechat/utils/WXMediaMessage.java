// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils): a message from WeChat and its
// media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
