/*
 * Sends an API request built from device and stored user fields, retries it according to the error
 * code returned, and parses the response data into a caller-chosen class. request collects the
 * fields, then holds RequestLock.LOCK while it sends and retries: a seq failure re-sends once,
 * code 2 resets the session, and code 15 logs in again before one more send. A failed retry can
 * fall into the next branch, so one call can run up to four sends. After a null result, callers
 * read getErrorCode and getErrorMessage, which hold whatever the last failing step stored on this
 * instance.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.DeviceInfo;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.base.SafeMainHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * 接口请求客户端，请求失败时按错误码重试
 */
public class ApiClient2 {


    /**
     * Raw data string of the last response that reached parsing, stored before the JSON is parsed,
     * so it is set even when parsing then fails.
     */
    private String responseData;
    
    // 构建参数属性
    int appVersionCode = 0;
    /**
     * Placeholder only: request overwrites this and appVersionCode from the Context at the start
     * of every call.
     */
    String packageName = "com.example.app";
    /**
     * Set to true when the code-15 login attempt fails; no code here clears it again.
     */
    private boolean refreshRequired;

    /**
     * 构造函数
     */
    public ApiClient2(boolean showLoginOnFail) {
        // The flag decides whether a failed code-15 login also calls StatusChecker.prepare before
        // returning null.
        this.showLoginOnFail = showLoginOnFail;
    }
     boolean showLoginOnFail;

    /**
     * 重新登录
     *
     * @param context 上下文
     * @return true 登录成功，false 登录失败
     */
    private boolean refreshLogin(Context context) {
        // Full login used for error code 15; on failure the login's own code and message replace
        // the request's error, so callers see why the login failed rather than the original 15.
        ApiResult result =  IMFacade.login(context);
        
        if (!result.success) {
            setErrorMessage(result.message);
            this.errorCode = result.code;
        }
        
        return result.success;
    }

    /**
     * Parses the data string with GsonHelper into clazz, using an unchecked cast to T. On success
     * errorCode becomes 0; on any exception only the message is stored, so a null return keeps the
     * errorCode from before.
     */
    private  <T> T parseResponse(Class clazz, ApiResponse2 response) {
        try {
            String data = response.getData();
            setResponseData(data);
            GsonHelper<T> gsonHelper = new GsonHelper<T>();
            T result = (T) gsonHelper.fromJson2(data, clazz);
            // This is the only place errorCode is reset; errorMessage is not cleared, so after a
            // success it may still hold an earlier message.
            errorCode = 0;
            return result;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return null;
        }
    }

    /**
     * 设置错误信息
     *
     * @param message 错误消息
     */
    private void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    private void setResponseData(String data) {

        this.responseData = data;
    }

    // 设置sessionid
    private  boolean relogin( Context context) {
        // Session reset used for error code 2; like refreshLogin, a failure overwrites errorCode
        // and errorMessage with the reset's result.
        ApiResult result = IMFacade.setSessionId(context);
        if(!result.success){
            setErrorMessage(result.message);
            this.errorCode = result.code;

        }
        return result.success;
    }

    /**
     * Holds the last error code from a response, a session reset or a login; 0 after a successful
     * parse.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * 执行请求
     *
     * @param <T>         响应类型的泛型
     * @param url         请求URL
     * @param customHeaders 自定义请求头
     * @param params      请求参数
     * @param responseType 响应类型的Class对象
     * @param callbackHandler 回调处理器
     * @return 解析后的响应对象
     */
    public <T> T request(Context context,  String url, Map<String, String> customHeaders, JSONObject params, Class responseType, SafeMainHandler callbackHandler) {
        // Device and preference values are read once, before the lock, and every retry below
        // reuses them; only the session id is read again before each send.
        this.appVersionCode = DeviceInfo.getVersionCode(context);
        packageName = context.getPackageName();
        String channelId = UserPrefs.getChannelExchangeId(context);
        String cityId = UserPrefs.getUserIndexCityId(context);
        String imei = DeviceInfo.getImei(context, 0);
        String androidId = DeviceInfo.getAndroidId(context);
        String adcode = UserPrefs.getUserAdCode(context);
       String citycode = UserPrefs.getUserCityCode(context);
        String jgid = UserPrefs.getJiGuangPushId(context);
        String phoneOaid = UserPrefs.getPhoneOaid(context);
        int androidSdkInt = DeviceInfo.getSdkInt();
        String manufacturer = DeviceInfo.getBrand();
        String model = DeviceInfo.getDeviceModel();
        // The send and all retries run under one shared lock, so another thread using the same
        // lock cannot send between a session reset or login and the retry that follows it.
        synchronized (RequestLock.LOCK) {
            String sid = UserPrefs.getSessionId(context);
            ApiResponse2 apiResponse = ApiRequests.sendRequestToIm(context, url, sid, customHeaders, params, cityId, packageName, 1, appVersionCode, channelId, imei, androidId, adcode, citycode, jgid, phoneOaid, androidSdkInt, manufacturer, model);


            // On failure the code is kept, and later branches test the code left by the most
            // recent send, not the first one.
            if (!apiResponse.isSucc()) {
                errorCode = apiResponse.getErrCode();
                // -1 with the exact seq-invalid message gets one plain re-send with a freshly read
                // session id; if that fails, its new code goes on into the checks for 2 and 15
                // below.
                if (errorCode == -1 && "seq值不合法".equals(apiResponse.getErr())) {
                    // 如果seq不合法 则继续请求一次
                    sid = UserPrefs.getSessionId(context);
                    apiResponse = ApiRequests.sendRequestToIm(context, url, sid, customHeaders, params, cityId, packageName, 1, appVersionCode, channelId, imei, androidId, adcode, citycode, jgid, phoneOaid, androidSdkInt, manufacturer, model);
                    if (apiResponse.isSucc()) {
                        return parseResponse(responseType, apiResponse);
                    } else {
                        errorCode = apiResponse.getErrCode();
                    }
                }
                // The message comes from the latest response, which is the retry's response when
                // the seq branch ran.
                setErrorMessage(apiResponse.getErr());
                // Worked case: the first send fails with 2, relogin succeeds, and the re-send
                // fails with 15; errorCode is now 15, so the login branch below also runs before
                // null is returned.
                if (errorCode == 2) {// 重设会话后重试
                    if (!relogin(context)) {
                        return null;
                    }

                    // The session id is read again after the reset, so the re-send uses whatever
                    // id is stored now rather than the one from before the reset.
                    sid = UserPrefs.getSessionId(context);
                    apiResponse = ApiRequests.sendRequestToIm(context, url, sid, customHeaders, params, cityId, packageName, 1, appVersionCode, channelId, imei, androidId, adcode, citycode, jgid, phoneOaid, androidSdkInt, manufacturer, model);
                    if (apiResponse.isSucc()) {
                        return parseResponse(responseType, apiResponse);
                    } else {
                        errorCode = apiResponse.getErrCode();
                        setErrorMessage(apiResponse.getErr());
                    }
                }
                // Reached either directly or after a code-2 retry that failed with 15.
                if (errorCode == 15) {// 重新登录后重试
                    if (!refreshLogin(context)) {
                        // A failed login always ends the call with null; showLoginOnFail only
                        // decides whether StatusChecker.prepare runs first.
                        setRefreshRequired(true);
                        if(!showLoginOnFail){return null;}
                        StatusChecker.prepare(context);
                        return null;
                    }

                    sid = UserPrefs.getSessionId(context);
                    apiResponse = ApiRequests.sendRequestToIm(context, url, sid, customHeaders, params, cityId, packageName, 1, appVersionCode, channelId, imei, androidId, adcode, citycode, jgid, phoneOaid, androidSdkInt, manufacturer, model);
                    if (apiResponse.isSucc()) {
                        return parseResponse(responseType, apiResponse);
                    } else {
                        errorCode = apiResponse.getErrCode();
                        setErrorMessage(apiResponse.getErr());
                    }
                }
                // Any other code, or a retry that failed again, ends here with null; errorCode and
                // errorMessage describe the last failure.
                return null;
            } else {
                return  parseResponse(responseType, apiResponse);
            }
        }

    }

    /**
     * 使用默认头部发送请求
     *
     * @param context 应用上下文
     * @param url 请求URL
     * @param params 请求参数
     * @param responseType 响应类型
     * @param callbackHandler 回调处理器
     * @param <T> 响应类型泛型
     * @return 解析后的响应对象
     */
    public <T> T requestDefault(Context context, String url, JSONObject params, Class responseType, SafeMainHandler callbackHandler) {
        // Uses the header map from IMFacade, then follows the same send, retry and parse path as
        // request.
        Map<String, String> customHeaders = IMFacade.getHeaders();
        return request(context, url, customHeaders, params, responseType, callbackHandler);
    }
    /**
     * 获取最后一次错误消息
     *
     * @return 错误消息
     */
    public String getErrorMessage() {
        // Falls back to a fixed "unknown error" text when no message was ever stored or the stored
        // message was null.
        return errorMessage != null ? errorMessage : "未知错误";
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置是否需要刷新
     *
     * @param refreshRequired 是否需要刷新
     */
    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /**
     * 登录结果类
     */
    public static class ApiResult {
        /**
         * The fields are private but read directly by the enclosing class in refreshLogin and
         * relogin, which nested-class access allows.
         */
        private  boolean success;
        private  int code;
        private  String message;

        public ApiResult(boolean success, int code, String message) {
            this.success = success;
            this.code = code;
            this.message = message;
        }

    }
}
