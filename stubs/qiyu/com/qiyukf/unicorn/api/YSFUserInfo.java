// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the signed-in user handed to Qiyu.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
