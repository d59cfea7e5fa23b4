/*
 * Runs backend API calls off the main thread and turns each response's data into an instance of
 * the requested result class. Every entry point leads to one of two methods. requestSyncWithMap
 * blocks and returns the parsed object or null, and dispatchAsync runs the same flow but reports
 * through ResultCallback9. Both send under GlobalState.userLock. On a session error they recreate
 * the session through verifyAppAuth and resend, and on a login error they log in again through
 * checkLogin and its login helpers and resend. Error state lives in the instance fields errCode,
 * errMsg, rawData and needRelogin, which each step overwrites, so getErrCode and getErrMsg reflect
 * the last step run on that instance.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.LoginResult;
import com.altato.user.entity.OauthResult;
import com.altato.user.entity.WechatAuthToken;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import java.util.Map;

import org.json.JSONObject;

/**  
 * 封装api接口的反射类  
 */
public class ApiRequest2 {

    /**
     * Sent as the package name with every request; a fixed value, not read from the Context.
     */
    String packageName = "com.ixnotro.jkzhaopin";
    /**
     * versionCode, cityId and channel are reloaded from DeviceInfo and UserPrefs at the start of
     * each request and then reused for every resend within it.
     */
    int versionCode;
    String cityId;
    String channel;
    /**
     * 0 after a successful parse, -1 after a parse failure, otherwise the code from the last
     * failed send or session recreation.
     */
    public int errCode = 0;
    private String errMsg;
    /**
     * The data string of the last response handed to parseResponse, kept even when parsing it
     * fails.
     */
    private String rawData;
    /**
     * Set by the login-failure paths before the login screen is opened; nothing in this class sets
     * it back to false.
     */
    private boolean needRelogin;

    public ApiRequest2() {
    }

    /**
     * Uses a fresh instance per call, so concurrent callers don't share error fields; since that
     * instance is then dropped, a failure reaches the caller only through the fields of the empty
     * result, when the result class is a BaseResponse.
     */
    public static <T> T request(Context context, MainThreadPoster mainThreadPoster, String apiCode,
            JSONObject vDataJson, Class<?> resultClass) {
        ApiRequest2 req = new ApiRequest2();
        return req.requestSafe(context, apiCode, vDataJson, resultClass,
                mainThreadPoster);

    }

    /**
     * Never returns null: refusals and failures become an empty result instance. Example: called
     * on the main thread it sends nothing and returns an empty instance which, for a BaseResponse
     * subclass, is initialised with code -1 and the 'call from a thread' message.
     */
    public <T> T requestSafe(Context context, String apiCode,
            JSONObject vDataJson, Class<?> resultClass,
            MainThreadPoster mainThreadPoster) {
        if (mainThreadPoster.isDestroyed) {
            return newEmptyResult(resultClass, -1, "页面已经销毁，请求不执行");
        }
        if (AppUtils.isMainThread()) {
            return newEmptyResult(resultClass, -1, "请在线程里面调用数据请求");
        }

        T result = requestSync(context, apiCode, vDataJson, resultClass, mainThreadPoster);
        if (result != null) {
            return result;
        }

        // requestSync returned null, so errCode and errMsg hold the last failure, e.g. the session
        // service's code when recreating the session failed; the empty result copies them.
        return newEmptyResult(resultClass, getErrCode(), getErrMsg());
    }

    /**
     * Signs with GlobalState.getSignParams(); despite the name, the work and the callback run on
     * the calling thread.
     */
    public <T> void requestAsync(Context context, String apiCode,
            JSONObject vDataJson, Class<?> resultClass,
            MainThreadPoster mainThreadPoster,
            ResultCallback9<T> resultCallback) throws Exception {
        requestAsyncWithMap(context, apiCode, GlobalState.getSignParams(), vDataJson, resultClass, mainThreadPoster, resultCallback);
    }


    /**
     * Unlike requestSafe, refusals are thrown as exceptions rather than returned, and the callback
     * hears nothing of them.
     */
    public <T> void requestAsyncWithMap(Context context, String apiCode, Map<String, String> sysParams,
            JSONObject vDataJson, Class<?> resultClass,
            MainThreadPoster mainThreadPoster,
            ResultCallback9<T> resultCallback) throws Exception {
        if (mainThreadPoster.isDestroyed) {
            throw new Exception("页面已经销毁，请求不执行");
        }
        if (AppUtils.isMainThread()) {
            throw new Exception("请在线程里面调用数据请求");
        }

        dispatchAsync(context, apiCode, sysParams, vDataJson, resultClass, mainThreadPoster, resultCallback);
    }

    /**
     * Returns null on any failure; read getErrCode, getErrMsg and isNeedRelogin on this instance
     * afterwards.
     */
    public <T> T requestSync(Context context, String apiCode,
                             JSONObject vDataJson, Class<?> resultClass,
                             MainThreadPoster mainThreadPoster) {
        return requestSyncWithMap(context, apiCode, GlobalState.getSignParams(), vDataJson, resultClass, mainThreadPoster);
    }

    /**  
     * 执行接口请求  
     *  
     * @param vDataJson json格式的数据接口参数  
     * @return 返回具体类型的结果实例，失败时为null  
     */  
    public <T> T requestSyncWithMap(Context context, String apiCode,
                                    Map<String, String> sysParams,
                                    JSONObject vDataJson, Class<?> resultClass,
                                    MainThreadPoster mainThreadPoster) {
        // Request parameters are collected once, outside the lock, and reused unchanged by every
        // resend below; only the session id is read again for each send, so a resend carries the
        // session that verifyAppAuth or checkLogin just stored.
        versionCode = DeviceInfo.getVersionCode(context);
        cityId = UserPrefs.getChannelExchangeId(context);
        channel = UserPrefs.getUserIndexCityId(context);

        String imei = DeviceInfo.getImei(context, 0);
        String androidId = DeviceInfo.getAndroidId(context);
        String adCode = UserPrefs.getUserAdCode(context);
        String cityCode = UserPrefs.getUserCityCode(context);
        String pushId = UserPrefs.getJiGuangPushId(context);
        String oaid = UserPrefs.getPhoneOaid(context);
        int osApi = DeviceInfo.getSdkInt();
        String deviceBrand = DeviceInfo.getBrand();
        String deviceModel = DeviceInfo.getDeviceModel();

        // All sends, session recreation and re-login run under GlobalState.userLock, so only one
        // thread at a time runs this sequence on that lock and each retry sees the state the
        // previous step stored.
        synchronized (GlobalState.userLock) {
            // 请求后台
            ApiResponse2 apiResponse = ApiRequests.sendRequest(context, apiCode,
                    UserPrefs.getSessionId(context), sysParams, vDataJson, channel,
                    packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
            // Even on success the result can be null if the data can't be parsed; parseResponse
            // then leaves errCode at -1.
            if (apiResponse.isSucc()) {
                // 正常请求后台成功
                return parseResponse(resultClass, apiResponse);
            }

            // 下面是错误信息
            errCode = apiResponse.getErrCode();
            this.setErrMsg(apiResponse.getErr());
            // At most three sends happen: the first, one after session recreation and one after
            // re-login. Example: the first send fails with ERR_CODE_SESSION, verifyAppAuth
            // succeeds and the resend fails with ERR_CODE_LOGIN; errCode now equals
            // ERR_CODE_LOGIN, so the login block below also runs and makes the third send.
            if (errCode == ApiResponse.ERR_CODE_SESSION) {
                // 需要重新创建session
                boolean succ = verifyAppAuth(context, mainThreadPoster);
                // verifyAppAuth has already put the session service's code and message into
                // errCode and errMsg.
                if (!succ) {
                    return null;
                }

                // 再次请求api接口
                apiResponse = ApiRequests.sendRequest(context, apiCode,
                        UserPrefs.getSessionId(context), sysParams,
                        vDataJson, channel, packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
                if (apiResponse.isSucc()) {
                    // 再次请求api接口成功
                    return parseResponse(resultClass, apiResponse);
                }

                // 下面是错误信息
                errCode = apiResponse.getErrCode();
                this.setErrMsg(apiResponse.getErr());
            }

            if (errCode == ApiResponse.ERR_CODE_LOGIN) {
                // checkLogin itself calls verifyAppAuth first, so another session is created
                // before logging in again, even if one was made just above.
                if (!checkLogin(context, mainThreadPoster)) {
                    // 设置登录标志
                    setNeedRelogin(true);

                    // 需要重新登录时，立即弹出登录页面
                    LoginHelper.startLoginActivity(mainThreadPoster, context);
                    // needRelogin is set and the login screen opened before returning, so the
                    // caller only has to handle null.
                    return null;
                }

                // 登录成功后，再次请求api接口
                apiResponse = ApiRequests.sendRequest(context, apiCode,
                        UserPrefs.getSessionId(context), sysParams,
                        vDataJson, channel, packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
                if (apiResponse.isSucc()) {
                    // 再次请求api接口成功
                    return parseResponse(resultClass, apiResponse);
                }

                errCode = apiResponse.getErrCode();
                this.setErrMsg(apiResponse.getErr());
            }

        }
        // Reached for any error that is neither ERR_CODE_SESSION nor ERR_CODE_LOGIN, or when the
        // last resend failed; errCode and errMsg describe the last failure.
        return null;
    }

    /**
     * 执行接口请求，并通过回调返回结果
     */
    public <T> void dispatchAsync(Context context, String apiCode,
                                  Map<String, String> sysParams,
                                  JSONObject vDataJson, Class<?> resultClass,
                                  MainThreadPoster mainThreadPoster,
                                  ResultCallback9<T> resultCallback) {
        // Collects the same parameters as requestSyncWithMap; onSuccess and onFailure are called
        // directly on this thread, not posted through mainThreadPoster.
        versionCode = DeviceInfo.getVersionCode(context);
        cityId = UserPrefs.getChannelExchangeId(context);
        channel = UserPrefs.getUserIndexCityId(context);

        String imei = DeviceInfo.getImei(context, 0);
        String androidId = DeviceInfo.getAndroidId(context);
        String adCode = UserPrefs.getUserAdCode(context);
        String cityCode = UserPrefs.getUserCityCode(context);
        String pushId = UserPrefs.getJiGuangPushId(context);
        String oaid = UserPrefs.getPhoneOaid(context);
        int osApi = DeviceInfo.getSdkInt();
        String deviceBrand = DeviceInfo.getBrand();
        String deviceModel = DeviceInfo.getDeviceModel();

        synchronized (GlobalState.userLock) {
            // 请求api
            ApiResponse2 apiResponse = ApiRequests.sendRequest(context, apiCode,
                    UserPrefs.getSessionId(context), sysParams, vDataJson, channel,
                    packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
            // With a null resultCallback the request and its retries still run; only the
            // notifications are skipped.
            if (apiResponse.isSucc()) {
                // 正常请求后台成功
                if (resultCallback != null) {
                    // parseResponse returns null when the data can't be parsed, and that null is
                    // passed to onSuccess.
                    T t = parseResponse(resultClass, apiResponse);
                    resultCallback.onSuccess(t);
                }
            } else {
                // 下面是错误信息
                errCode = apiResponse.getErrCode();
                this.setErrMsg(apiResponse.getErr());
                // An error whose code is 2 or 15 gets no onFailure at this point; every other
                // first-try error is reported here, before the session and login checks below.
                if (resultCallback != null && errCode != 2 && errCode != 15) {
                    resultCallback.onFailure(apiResponse.getErr());
                }
            }

            // Session recreation and one retry. If verifyAppAuth fails, onFailure is called once and
            // nothing more follows.
            if (errCode == ApiResponse.ERR_CODE_SESSION) {
                // 需要重新创建session
                boolean succ = verifyAppAuth(context, mainThreadPoster);
                if (!succ) {
                    if (resultCallback != null) {
                        // Passes the first response's message, not the session service's message
                        // that verifyAppAuth stored in errMsg.
                        resultCallback.onFailure(apiResponse.getErr());
                    }
                    return;
                }

                // 再次请求api接口
                apiResponse = ApiRequests.sendRequest(context, apiCode,
                        UserPrefs.getSessionId(context), sysParams,
                        vDataJson, channel, packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
                if (apiResponse.isSucc()) {
                    // 再次请求api接口成功
                    if (resultCallback != null) {
                        T t = parseResponse(resultClass, apiResponse);
                        resultCallback.onSuccess(t);
                    }
                } else {
                    // 下面是错误信息
                    errCode = apiResponse.getErrCode();
                    this.setErrMsg(apiResponse.getErr());
                    // A resend error of code 15 is not reported here; errCode now holds the
                    // resend's code, so if it equals ERR_CODE_LOGIN the login block below runs as
                    // well.
                    if (resultCallback != null && errCode != 15) {
                        resultCallback.onFailure(apiResponse.getErr());
                    }
                }
            }

            // Re-login and one retry. If login fails, onFailure is called once and the login page
            // opens.
            if (errCode == ApiResponse.ERR_CODE_LOGIN) {
                // 需要登录时
                if (!checkLogin(context, mainThreadPoster)) {
                    // Same steps as the sync path: set the flag, open the login screen, then
                    // report the last response's message.
                    setNeedRelogin(true);
                    // 需要重新登录时，立即弹出登录页面
                    LoginHelper.startLoginActivity(mainThreadPoster, context);
                    if (resultCallback != null) {
                        resultCallback.onFailure(apiResponse.getErr());
                    }
                    return;
                }

                // 再次请求api接口
                apiResponse = ApiRequests.sendRequest(context, apiCode,
                        UserPrefs.getSessionId(context), sysParams,
                        vDataJson, channel, packageName, 11, versionCode, cityId, imei, androidId, adCode, cityCode, pushId, oaid, osApi, deviceBrand, deviceModel);
                if (apiResponse.isSucc()) {
                    // 再次请求api接口成功
                    if (resultCallback != null) {
                        T t = parseResponse(resultClass, apiResponse);
                        resultCallback.onSuccess(t);
                    }
                } else {
                    // 下面是错误信息
                    errCode = apiResponse.getErrCode();
                    this.setErrMsg(apiResponse.getErr());
                    // Every error of the final resend is reported, with no code held back.
                    if (resultCallback != null) {
                        resultCallback.onFailure(apiResponse.getErr());
                    }
                }
            }
        }
    }

    /**
     * 解析接口返回的数据json结构体中的data
     */
    private <T> T parseResponse(Class resultClass, ApiResponse2 apiResponse) {
        try {
            String jsonStr = apiResponse.getData();
            // Stored before parsing, so getRawData shows the data even when parsing fails.
            this.setRawData(jsonStr);
            JsonParser<T> jsonParser = new JsonParser<>();
            // If parse returns null, the getClass call below throws and the catch branch sets
            // errCode to -1.
            Object result = jsonParser.parse(jsonStr, resultClass);

            // Success clears any error left by an earlier failed send or session step in this same
            // request.
            errCode = 0;
            this.setErrMsg("");

            // Only a direct subclass of BaseResponse gets init, because the check compares the
            // superclass name; a deeper subclass is returned without the code, message and data
            // filled in.
            if (result.getClass().getSuperclass().getName().equals(BaseResponse.class.getName())) {
                ((BaseResponse) result).init(apiResponse.getErrCode(), apiResponse.getErr(), apiResponse.getData());
            }

            return (T) result;
        } catch (Exception e) {
            // The caller then returns null, and requestSafe turns that into an empty result with
            // code -1.
            errCode = -1;
            e.printStackTrace();
            this.setErrMsg("服务端返回数据格式有误");
            return null;
        }
    }

    private void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    private void setRawData(String jsonStr) {
        this.rawData = jsonStr;
    }

    /**
     * 创建空实例对象
     *
     * @return 非null
     */
    private <T> T newEmptyResult(Class<?> resultClass, int errCode, String errMsg) {
        // Creates the instance through its no-argument constructor; if that fails, a plain Object
        // is returned, so the result is never null.
        Object o = null;
        try {
            String name = resultClass.getName();
            o = Class.forName(name).newInstance();
            Class superClass = o.getClass().getSuperclass();

            //支持 result对象为实现BaseResponse的情况
            if (superClass.getName().equals(BaseResponse.class.getName()) || o.getClass().getName().equals(BaseResponse.class.getName())) {
                ((BaseResponse) o).init(errCode, errMsg, "");
            }
        } catch (Exception ex) {
            if (o == null) o = new Object();
        }
        return (T) o;
    }

    public String getErrMsg() {
        // errMsg stays null until some step sets it; until then a generic 'unknown error' text is
        // returned.
        if (errMsg == null) return "未知错误";
        return errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getRawData() {
        // Empty until a response has reached parseResponse.
        if (rawData == null) return "";
        return rawData;
    }


    public boolean isNeedRelogin() {
        return needRelogin;
    }

    /**
     * 按登录方式重新登录，登录状态失效就返回false
     */
    public boolean checkLogin(Context context, MainThreadPoster mainThreadPoster) {
        // An empty login type or '0' means no stored login, so false is returned without any
        // network call; several failure paths below store '0', so later calls stop here too.
        String loginType = UserPrefs.getLoginType(context);
        if (loginType.length() < 1 || "0".equals(loginType)) return false;

        // A new session is created before any login attempt; if that fails, errCode and errMsg
        // come from verifyAppAuth.
        if (!verifyAppAuth(context, mainThreadPoster)) return false;

        String userAccount = UserPrefs.getUserAccount(context);
        String loginPass = UserPrefs.getLoginPass(context);
        //有账号密码时，按账号类型登录
        boolean ifHasAccount = StringUtil.isNotEmpty(userAccount) && StringUtil.isNotEmpty(loginPass);
        // Account login needs both a stored account and a stored password, plus a login type of
        // '3' (personal) or '2' (enterprise); otherwise control falls through to the phone and
        // WeChat branches. Example: type '4' with a stored account and password still goes to
        // loginByPhone.
        if (ifHasAccount) {
            if ("3".equals(loginType)) {//个人账号登陆
                return registerAndLogin(context, mainThreadPoster, false);
            } else if ("2".equals(loginType)) {//企业登陆
                return registerAndLogin(context, mainThreadPoster, true);
            }
        }
        //以下为手机号、微信登陆
        String lastLoginType = UserPrefs.getUserLastLoginType(context);
        String openId = UserPrefs.getClientOpenId(context);
        String accessToken = UserPrefs.getAccessToken(context);
        // Each branch matches either the current or the last login type, checked in the order 4,
        // 5, 6. Example: loginType '3' with no stored password and lastLoginType '6' goes to
        // loginByWechatRefresh.
        if ("4".equals(loginType) || "4".equals(lastLoginType)) {//手机号登陆
            return loginByPhone(context, mainThreadPoster, openId, accessToken);
        } else if ("5".equals(loginType) || "5".equals(lastLoginType)) {//验证码手机登录
            return loginByVerifyCode(context, mainThreadPoster, openId, accessToken);
        } else if ("6".equals(loginType) || "6".equals(lastLoginType)) {//微信登陆
            return loginByWechatRefresh(context, mainThreadPoster, openId, accessToken);
        }
        // No branch matched, so the stored login type is reset to '0'.
        setErrMsg("请先登录");
        UserPrefs.setLoginType(context, "0");
        return false;
    }

    //微信登陆
    private boolean loginByWechatRefresh(Context context, MainThreadPoster mainThreadPoster, String openId, String refreshToken) {
        try {
            // Receives the stored access token as its refreshToken argument; an empty open id or
            // token resets the login type.
            if (openId.length() < 1 || refreshToken.length() < 1) {
                setErrMsg("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            //刷新access_token
            String accessTokenInfoJStr = HttpUtils.fetchUrl(String.format(
                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                    "YOUR_WECHAT_APP_ID", refreshToken));
            // The refresh response is parsed into WechatAuthToken, and its new access_token is
            // used for the backend login; a failed fetch or parse lands in the catch branch with
            // the exception's message.
            JsonParser<WechatAuthToken> jsonParser = new JsonParser<WechatAuthToken>();
            WechatAuthToken authToken = jsonParser.parse(accessTokenInfoJStr, WechatAuthToken.class);
            OauthResult requestResult = LoginHelper.loginByOauth(context, mainThreadPoster, openId, authToken.access_token, 2);
            // Success needs isSucc together with an oauth_id of 0; a non-zero oauth_id resets the
            // login type and sets a 'please log in' message.
            if (!requestResult.isSucc) {
                setErrMsg(requestResult.error);
                return false;
            } else if (requestResult.oauth_id != 0) {
                setErrMsg("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception ex) {
            setErrMsg(ex.getMessage());
            return false;
        }
    }

    //手机号登陆
    private boolean loginByPhone(Context context, MainThreadPoster mainThreadPoster, String openId, String accessToken) {
        try {
            if (openId.length() < 1 || accessToken.length() < 1) {
                setErrMsg("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            // Same checks as the WeChat path, without the token refresh and with 1 as the last
            // loginByOauth argument.
            OauthResult requestResult = LoginHelper.loginByOauth(context, mainThreadPoster, openId, accessToken, 1);
            if (!requestResult.isSucc) {
                setErrMsg(requestResult.error);
                return false;
            } else if (requestResult.oauth_id != 0) {
                setErrMsg("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception ex) {
            setErrMsg(ex.getMessage());
            return false;
        }
    }

    //验证码手机登录
    private boolean loginByVerifyCode(Context context, MainThreadPoster mainThreadPoster, String openId, String accessToken) {
        try {
            if (openId.length() < 1 || accessToken.length() < 1) {
                setErrMsg("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            // Identical to loginByPhone except that it passes 3 to loginByOauth.
            OauthResult requestResult = LoginHelper.loginByOauth(context, mainThreadPoster, openId, accessToken, 3);
            if (!requestResult.isSucc) {
                setErrMsg(requestResult.error);
                return false;
            } else if (requestResult.oauth_id != 0) {
                setErrMsg("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception ex) {
            setErrMsg(ex.getMessage());
            return false;
        }
    }

    //验证账号密码登陆
    private boolean registerAndLogin(Context context, MainThreadPoster mainThreadPoster, boolean pIsEnterpriseAccount) {
        try {
            //注册并登录，个人账号为1，企业账号为2
            String userAccount = UserPrefs.getUserAccount(context);
            String loginPass = UserPrefs.getLoginPass(context);
            if (userAccount.length() < 1 || loginPass.length() < 1) {
                setErrMsg("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            String dynPwd = UserPrefs.getDynamicPassword(context);

            // isDynPwd is true when no dynamic password is stored. In that case the stored
            // password is encrypted with the stored public key modulus and exponent, encoded, and
            // sent as 'password'; otherwise the stored dynamic password is sent as
            // 'dynamic_password'.
            boolean isDynPwd = StringUtil.isEmpty(dynPwd);
            if (isDynPwd) {
                dynPwd = CryptoUtil.encode(AesUtil.encrypt(loginPass, UserPrefs.getPubKeyModulus(context), UserPrefs.getPubKeyExp(context)));
            }

            JSONObject vDataJson = new JSONObject();
            vDataJson.put("username", userAccount);
            // user_type is '2' for an enterprise account and '1' for a personal one.
            String pUserType = pIsEnterpriseAccount ? "2" : "1";
            vDataJson.put("user_type", pUserType);
            vDataJson.put(isDynPwd ? "password" : "dynamic_password", dynPwd);
            vDataJson.put("client_type", 1);
            vDataJson.put("client_version", DeviceInfo.getVersionName(context));
            vDataJson.put("city_id", UserPrefs.getUserLocationCityId(context));
            vDataJson.put("imei", DeviceInfo.getImei(context, 0));
            vDataJson.put("android_id", DeviceInfo.getAndroidId(context));
            vDataJson.put("push_id", UserPrefs.getJiGuangPushId(context));
            vDataJson.put("oaid", UserPrefs.getPhoneOaid(context));
            vDataJson.put("os_api", DeviceInfo.getSdkInt());
            vDataJson.put("device_brand", DeviceInfo.getBrand());
            vDataJson.put("device_type", DeviceInfo.getDeviceModel());
            // A separate instance runs the login request so its error fields don't overwrite this
            // one's; its message is copied over on failure. When reached from requestSyncWithMap
            // or dispatchAsync, this nested call takes GlobalState.userLock again on the same
            // thread, which Java's reentrant monitors allow.
            ApiRequest2 request = new ApiRequest2();
            LoginResult result = request.requestSyncWithMap(context, "shijianke_userRegisterLogin", GlobalState.getSignParams(), vDataJson, LoginResult.class, mainThreadPoster);
            if (result == null) {
                setErrMsg(request.getErrMsg());
                return false;
            }
            // The returned numeric id is stored as a string user id.
            UserPrefs.setUserId(context, result.id + "");
            return true;
        } catch (Exception ex) {
            setErrMsg(ex.getMessage());
            return false;
        }
    }

    /**
     * Reloads the API client, then creates a new session; on failure the session service's error
     * code and description replace errCode and errMsg, which the request methods then report.
     */
    public boolean verifyAppAuth(Context context, MainThreadPoster mainThreadPoster) {
        // 重载api接口网关
        ApiRequests.reloadApiClient();

        final BaseResponse appResponse = ServerApi.createSession(context, mainThreadPoster, "");
        if (appResponse.isSucc()) {
            return true;
        } else {
            errCode = appResponse.getAppErrCode();
            this.setErrMsg(appResponse.getAppErrDesc());

            return false;
        }
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }
}
