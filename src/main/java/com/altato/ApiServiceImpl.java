/*
 * ServerApi2 implementation that runs each request through three stages sharing mutable state.
 * requestPreparer works with the cached public key, sessionManager with the session, and
 * payloadEncoder builds the request and returns the reply bytes. publicKey and sessionInfo belong
 * to this instance and are reused across calls. A ServiceException from any stage goes through
 * handleErrorCode, which clears their expire times for certain codes, and is then rethrown.
 */
package com.altato;

import android.content.Context;

import com.jalnovel.platform.stackclient.bean.ApiResponse;
import com.jalnovel.platform.stackclient.bean.JsonRequestBean;
import com.jalnovel.platform.stackclient.bean.PublicKeyBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;
import com.jalnovel.platform.stackclient.bean.SessionInfoBean;
import com.jalnovel.platform.stackclient.bean.TlvRequestBean;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

public class ApiServiceImpl implements ServerApi2 {
    private ServerSettingInfo serverSetting;
    private SessionInfoBean sessionInfo;
    private PublicKeyBean publicKey;
    private ConnectCallback requestPreparer;
    private SessionConnectListener sessionManager;
    private PayloadEncoder payloadEncoder;

    public ApiServiceImpl(ServerSettingInfo serverSetting) {
        this.serverSetting = serverSetting;
        this.sessionInfo = new SessionInfoBean();
        this.publicKey = new PublicKeyBean();
        this.requestPreparer = new PublicKeyManager();
        this.sessionManager = new SessionManagerImpl();
        this.payloadEncoder = new EncryptedRequestCodec();
    }

    /**
     * Only the session error code and code 9 change state; any other ServiceException is rethrown
     * unchanged.
     */
    private void handleErrorCode(Context context, ServiceException e) {
        Integer errCode = e.getErrCode();
        if (errCode == ApiResponse.ERR_CODE_SESSION) {
            publicKey.setExpireTime(null);
            sessionInfo.setExpireTime(null);
        } else if (errCode == 9) {
            // also clear the stored client key and report a generic error code
            publicKey.setExpireTime(null);
            sessionInfo.setExpireTime(null);
            if (context != null) {
                // The stored values are overwritten with empty strings and 0L rather than removed.
                PrefsUtils.put(context, "client_modulus", "");
                PrefsUtils.put(context, "client_pub_key_exp", "");
                PrefsUtils.put(context, "client_expire_time", 0L);
            }

            e.setErrCode(-1);
        }
    }

    @Override
    public ServerSettingInfo getServerSettingInfo() {
        return this.serverSetting;
    }

    @Override
    public TlvResponse postRequest(Map<String, String> heads, TlvList pairList) throws Exception {
        byte[] resBytes = null;
        Context context = null;
        String requestData = "";
        int timeout = 0;

        try {
            requestPreparer.onConnect(context, serverSetting, heads, publicKey,
                    timeout, requestData);

            sessionManager.onSessionEstablished(serverSetting, heads, publicKey, sessionInfo,
                    timeout, requestData);

            TlvRequestBean requestBean = new TlvRequestBean(pairList);
            resBytes = payloadEncoder.encodeRequest(serverSetting, sessionInfo, heads,
                    requestBean, timeout);

            ByteArrayParser formatter = new ByteArrayParser();
            // Reply bytes are parsed into a TlvResponse instead of being decoded as text.
            TlvResponse result = formatter.parse(resBytes);

            return result;
        } catch (ServiceException e) {
            handleErrorCode(context, e);
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String sendRequest(Context context, String serviceCode, String sessionId,
                              Map<String, String> heads, String requestData, String... urlNames)
            throws Exception {
        byte[] resBytes = null;
        int timeout;

        try {
            JSONObject jo = new JSONObject(requestData);
            timeout = jo.optInt("SERVICE_TIMEOUT", 0);

            requestPreparer.onConnect(context, serverSetting, heads, publicKey, timeout,
                    requestData);

            sessionManager.onSessionEstablished(serverSetting, heads, publicKey, sessionInfo,
                    timeout, requestData);

            JsonRequestBean reqBean = new JsonRequestBean();
            reqBean.setServiceName(serviceCode);
            reqBean.setSessionId(sessionId);
            reqBean.setData(requestData);

            resBytes = payloadEncoder.encodeJsonRequest(serverSetting, sessionInfo, heads,
                    reqBean, timeout, urlNames);
            // Decoded as UTF-8; ApiRequests then parses this string as JSON.
            return new String(resBytes, "UTF-8");
        } catch (ServiceException e) {
            e.printStackTrace();
            handleErrorCode(context, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not expected
            // to run.
            throw new RuntimeException(e);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

}
