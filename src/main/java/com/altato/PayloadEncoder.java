package com.altato;

import com.jalnovel.platform.stackclient.bean.JsonRequestBean;
import com.jalnovel.platform.stackclient.bean.RequestBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;
import com.jalnovel.platform.stackclient.bean.SessionInfoBean;

import java.util.Map;

/**
 * Puts a request into a frame under the session's keys, sends it and returns the reply's
 * decrypted data.
 */
public interface PayloadEncoder {
    byte[] encodeRequest(ServerSettingInfo settings, SessionInfoBean session, Map<String, String> headers,
                         RequestBean requestBean, int timeout, String... urlNames) throws Exception;

    byte[] encodeJsonRequest(ServerSettingInfo settings, SessionInfoBean session, Map<String, String> headers,
                             JsonRequestBean requestBean, int timeout, String... urlNames) throws Exception;
}
