package com.ixnotro.jkzhaopin.wxapi;

/**
 * WeChat app secret, set from the server's third-party config (ServerApi) before the OAuth calls use it.
 */
public class WechatConstants {
    public static String App_Secret;
}
