package com.altato;

import com.jalnovel.platform.stackclient.bean.PublicKeyBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;
import com.jalnovel.platform.stackclient.bean.SessionInfoBean;

import java.util.Map;

/**
 * All session data arrives in one callback, together with the error code and message.
 */
public interface SessionConnectListener {
    /**
     * @param serverSettingInfo 设置
     * @param sessionHeaders session 请求头信息
     * @param publicKeyBean 公钥
     * @param sessionInfoBean session的详细信息
     * @param code 错误码
     * @param message 错误信息
     */
    void onSessionEstablished(ServerSettingInfo serverSettingInfo, Map<String, String> sessionHeaders, PublicKeyBean publicKeyBean, SessionInfoBean sessionInfoBean  ,int code, String message);



}
