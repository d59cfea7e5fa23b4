/*
 * Makes sure a PublicKeyBean holds an unexpired modulus, exponent and expiry. If the bean has
 * expired, onConnect first tries the three values cached in preferences. If any of them is
 * missing, it sends a signed, encrypted "PublicKey" request through the base client and hands the
 * decrypted reply to storePublicKey. storePublicKey fills the bean and, when a context is given,
 * writes the values back to the same preference keys that onConnect reads.
 */
package com.altato;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnovel.platform.stackclient.bean.JsonRequestBean;
import com.jalnovel.platform.stackclient.bean.PublicKeyBean;
import com.jalnovel.platform.stackclient.bean.ServerSettingInfo;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class PublicKeyManager extends ApiClientBase implements ConnectCallback {

    private static final int KEY_LENGTH = 16;
    /**
     * Sixteen-byte key sent with every PublicKey request and included in its signature.
     */
    private static byte[] defaultKey = new byte[KEY_LENGTH];       // 请求PublicKey所需的KEY

    static {
        try {
            byte[] src = "default".getBytes("UTF-8");
            // At most KEY_LENGTH bytes are copied, so longer text is cut off. "default" is 7
            // bytes, so bytes 7 to 15 keep their initial zeros.
            System.arraycopy(src, 0, defaultKey, 0, src.length > KEY_LENGTH ? KEY_LENGTH : src.length);
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public void onConnect(Context context, ServerSettingInfo ss, Map<String, String> heads, PublicKeyBean publicKeyBean, int interfaceVersion, String appVersion) throws Exception {

        // A non-null expiry that is still in the future means the bean already holds a usable key,
        // so nothing is read or fetched.
        if (publicKeyBean.getExpireTime() != null && publicKeyBean.getExpireTime() > System.currentTimeMillis()) {
            // 还未过期
            return;
        }

        // 已过期，尝试从本地存储中读取
        String mod = PrefsUtils.get(context, "client_modulus", "").toString();
        String pukx = PrefsUtils.get(context, "client_pub_key_exp", "").toString();
        // The default of 0 makes a missing expiry count as absent. The stored value is in seconds,
        // as written by storePublicKey.
        long life = (long) PrefsUtils.get(context, "client_expire_time", (long) 0);

        //读取不到就重新远程请求
        if (TextUtils.isEmpty(mod) || TextUtils.isEmpty(pukx) || life == 0) {
            // Reached when any of the three cached values is missing.
            try {

                long timeoutSec = 0;

                byte[] timeout = ByteUtil.toBytes(timeoutSec);

                byte[] origContent = "{}".getBytes("UTF-8");
                // The empty JSON body is encrypted with the server's default key because no public
                // key exists yet.
                byte[] content = encrypt(origContent, ss.getDefaultEncryptKey());

                // The signature covers the same fields, in the same order, that buildRequest
                // packs, with the content signed after encryption.
                byte[] signCode = SignUtils.sign(ss.getDefaultSignKey(), new byte[]{1}, new byte[]{1}, timeout, defaultKey, content);

                byte[] request = buildRequest(new byte[]{1}, new byte[]{1}, timeout, defaultKey, signCode, content);

                JsonRequestBean jsonRequestBean = new JsonRequestBean();
                jsonRequestBean.setServiceName("PublicKey");
                jsonRequestBean.setData(appVersion);

                long t = System.currentTimeMillis();

                if (ApiRequests.logEnabled) {
                    DataLogger.logData("请求接口：PublicKey");
                }

                byte[] newResponseBytes = super.sendRequest(ss, heads, request, jsonRequestBean, 2000);

                if (ApiRequests.logEnabled) {
                    t = System.currentTimeMillis() - t;
                    DataLogger.logData("请求用时：" + t + " 毫秒");
                }

                // The reply is parsed with the original request and the default sign key. Its data
                // is then decrypted with the same default encrypt key that was used for the
                // request.
                byte[] bytes = decrypt(parseResponse(ss.getDefaultSignKey(), request, newResponseBytes).getData(), ss.getDefaultEncryptKey());
                String cnt = new String(bytes, "UTF-8");

                DataLogger.logData("返回数据：" + cnt);

                storePublicKey(context, publicKeyBean, cnt);
            } catch (ServiceException e) {
                // A ServiceException is rethrown unchanged so that its code reaches callers. An
                // encoding failure is wrapped as unchecked, and any other error is printed and
                // then rethrown.
                throw e;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        //从本地存储中读取
        else {
            publicKeyBean.setModulus(mod);
            publicKeyBean.setExponent(pukx);
            // The cached life is added to the current time. For example, a stored 3600 gives an
            // expiry one hour after this call, so each read from storage starts a fresh window.
            publicKeyBean.setExpireTime(System.currentTimeMillis() + life * 1000);
        }
    }

    /**
     * Throws ServiceException with code 255 if the data is not a JSON object or lacks any of the
     * four required fields.
     */
    public void storePublicKey(Context context, PublicKeyBean publicKeyBean, String data) {
        JSONObject keyJson = JSON.parseObject(data);
        if (keyJson == null || keyJson.getString("modulus") == null || keyJson.getString("pub_key_exp") == null || keyJson.getLong("expire_time") == null) {
            // 处理data数据缺失
            throw new ServiceException(255, "服务端返回报文的data内容数据缺失");
        }

        publicKeyBean.setModulus(keyJson.getString("modulus"));
        publicKeyBean.setExponent(keyJson.getString("pub_key_exp"));
        // expire_time arrives in seconds and is converted to milliseconds from now; for example,
        // 600 gives now plus 600000.
        publicKeyBean.setExpireTime(System.currentTimeMillis() + keyJson.getLong("expire_time") * 1000);

        // With a null context the bean is still filled but nothing is cached, so the next expiry
        // triggers a new request.
        if (context != null) {
            PrefsUtils.put(context, "client_modulus", keyJson.getString("modulus"));
            PrefsUtils.put(context, "client_pub_key_exp", keyJson.getString("pub_key_exp"));
            // The expiry is stored as raw seconds, which onConnect later multiplies by 1000 when
            // it reads the cache.
            PrefsUtils.put(context, "client_expire_time", keyJson.getLong("expire_time"));
        }
    }
}
