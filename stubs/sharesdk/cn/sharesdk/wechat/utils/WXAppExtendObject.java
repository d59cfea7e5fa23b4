// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils): the app-extend media object, whose
// extInfo the app shows.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
