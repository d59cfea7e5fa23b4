/*
 * Declares the server calls: a TLV post, a generic request that returns its reply as a string, and
 * a getter for server settings.
 */
package com.altato;

import android.content.Context;

import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;

import java.util.Map;

public interface ServerApi2 {
    public TlvResponse postRequest(Map<String, String> paramMap, TlvList paramTlvList) throws Exception;

    public String sendRequest(Context ctx, String getType, String serverURL, Map<String, String> paramMap, String strPostData, String... args) throws Exception;

    public ServerSettingInfo getServerSettingInfo();
}
