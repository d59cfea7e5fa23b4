/*
 * Callback given a context, server settings, a string-keyed preference map, a public key bean, a
 * connection timeout and an app id; implementations may throw any exception.
 */
package com.altato;

import android.content.Context;

import com.jalnovel.platform.stackclient.bean.PublicKeyBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;

import java.util.Map;

public interface ConnectCallback {
    void onConnect(Context context, ServerSettingInfo serverSettingInfo, Map<String, String> preferenceInfo,
                   PublicKeyBean publicKeyBean, int connectionTimeout, String agoraAppId) throws Exception;
}
