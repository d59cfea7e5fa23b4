/*
 * Sends API requests through ApiRequests.sendRequestToIm and parses a successful response's data
 * into the requested class, recovering from two server error codes along the way. On a session
 * error it creates a new session through checkSession and retries once. If the error code is then
 * the login error, ensureLoggedIn replays the stored login, either with credentials or through an
 * OAuth path picked from stored login-type values, and the request is retried once more. Failure
 * paths store a message and code on the instance, read back through getErrorMessage and
 * getErrCode, and these persist across calls on the same instance.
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

public class AuthRequester {
    /**
     * Raw data string of the last response handed to parseResponse; getResponseData returns an
     * empty string while it is still null.
     */
    private String responseData;
    /**
     * Filled from server error codes or from checkSession's app error code, and reset to 0 only
     * when parseResponse succeeds.
     */
    private int errCode;
    private String errMsg;
    /**
     * Set to true by request when re-login fails; within this class only setNeedRelogin changes
     * it.
     */
    private boolean needRelogin;
    /**
     * Overwritten with the device version code at the start of every request.
     */
    int clientVersion = 0;
    String appPackage = "com.ixnotro.jkzhaopin";
    /**
     * When true, a failed re-login also opens the login activity; request returns null in both
     * cases.
     */
    boolean reloginEnabled = false;

    public AuthRequester(boolean enableRelogin) {
        reloginEnabled = enableRelogin;
    }

    /**
     * Rebuilds a login from stored prefs. It needs a non-empty login type other than "0" and a
     * fresh session. Type "3" then uses loginWithCredentials without the email flag, and type "2"
     * uses it with the flag, when an account or password is stored. Other cases fall through to
     * the OAuth paths, chosen first by the current type and then by the last login type.
     */
    private boolean ensureLoggedIn(android.content.Context context,
                                   MainThreadPoster poster) {
        // 重新登录
        String loginType = UserPrefs.getLoginType(context);
        // Returns false without setting a message, so the caller keeps the error text of the
        // request that failed.
        if (loginType.length() < 1 || "0".equals(loginType))
            return false;
        if (!checkSession(context, poster))
            return false;

        // login again
        String account = UserPrefs.getUserAccount(context);
        String loginPass = UserPrefs.getLoginPass(context);
        // Credential login is skipped only when both fields are empty; if just one is set,
        // loginWithCredentials rejects the empty one itself.
        boolean isLoginInfoEmpty = StringUtil.isEmpty(account) && StringUtil.isEmpty(loginPass);
        if (!isLoginInfoEmpty) {
            if ("3".equals(loginType)) {
                return loginWithCredentials(context, poster, false);
            } else if ("2".equals(loginType)) {
                return loginWithCredentials(context, poster, true);
            }
        }

        // Precedence example: loginType "5" with last type "4" fails the first test because
        // loginType is "5", so loginByCode runs. loginType "3" with no stored credentials and last
        // type "4" passes the first test, so loginByPassword runs.
        String userLastLoginType = UserPrefs.getUserLastLoginType(context);
        String clientOpenId = UserPrefs.getClientOpenId(context);
        String accessToken = UserPrefs.getAccessToken(context);
        if ("4".equals(loginType) || ("4".equals(userLastLoginType)
                && !"5".equals(loginType) && !"6".equals(loginType))) {
            return loginByPassword(context, poster, clientOpenId, accessToken);
        } else if ("5".equals(loginType) || ("5".equals(userLastLoginType) && !"6".equals(loginType))) {
            return loginByCode(context, poster, clientOpenId, accessToken);
        } else if ("6".equals(loginType) || "6".equals(userLastLoginType)) {
            return loginByWechatRefresh(context, poster, clientOpenId, accessToken);
        } else {
            // With no usable stored login the type is reset to "0", so the next call exits at the
            // first check.
            setErrorMessage("请先登录");
            UserPrefs.setLoginType(context, "0");
            return false;
        }
    }

    /**
     * Succeeds only when loginByOauth, called with 1, reports isSucc and an oauth_id of 0. A
     * non-zero oauth_id counts as failure and resets the login type to "0".
     */
    private boolean loginByPassword(android.content.Context context,
                                    MainThreadPoster poster,
                                    String clientOpenId,
                                    String accessToken) {
        try {
            // A null id or token throws here, and the catch below turns it into the error message;
            // a null exception message later shows as the default text.
            if (clientOpenId.length() < 1 || accessToken.length() < 1) {
                setErrorMessage("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }

            OauthResult loginResult = LoginHelper.loginByOauth(context, poster,
                    clientOpenId, accessToken, 1);
            if (!loginResult.isSucc) {
                setErrorMessage(loginResult.error);
                return false;
            }
            if (loginResult.oauth_id != 0) {
                setErrorMessage("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return false;
        }
    }

    /**
     * Same flow as loginByPassword, but loginByOauth is called with 3.
     */
    private boolean loginByCode(android.content.Context context,
                                MainThreadPoster poster, String clientOpenId,
                                String accessToken) {
        try {
            if (clientOpenId.length() < 1 || accessToken.length() < 1) {
                setErrorMessage("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }

            OauthResult loginResult = LoginHelper.loginByOauth(context, poster,
                    clientOpenId, accessToken, 3);
            if (!loginResult.isSucc) {
                setErrorMessage(loginResult.error);
                return false;
            }
            if (loginResult.oauth_id != 0) {
                setErrorMessage("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return false;
        }
    }

    /**
     * First exchanges the given token at the WeChat OAuth refresh endpoint, then passes the
     * access_token parsed from the reply to loginByOauth with 2. It applies the same isSucc and
     * oauth_id checks as the other OAuth paths.
     */
    private boolean loginByWechatRefresh(android.content.Context context,
                                         MainThreadPoster poster,
                                         String clientOpenId,
                                         String refreshToken) {
        try {
            if (clientOpenId.length() < 1 || refreshToken.length() < 1) {
                setErrorMessage("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }

            String url = String.format(
                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                    "YOUR_WECHAT_APP_ID", refreshToken);
            // A network failure, a parse failure or a null parse result throws, and the catch
            // returns false with the exception's message.
            String resultJson = HttpUtils.fetchUrl(url);
            WechatAuthToken atResp = (WechatAuthToken) new JsonParser<>().fromJson(resultJson,
                    WechatAuthToken.class);

            OauthResult loginResult = LoginHelper.loginByOauth(context, poster,
                    clientOpenId, atResp.access_token, 2);
            if (!loginResult.isSucc) {
                setErrorMessage(loginResult.error);
                return false;
            }
            if (loginResult.oauth_id != 0) {
                setErrorMessage("请登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            return true;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return false;
        }
    }

    /**
     * Stores the raw data before parsing, so getResponseData still holds the body when parsing
     * fails. The cast to T is unchecked, and a parse exception gives null with its message
     * recorded.
     */
    private <T> T parseResponse(Class classOfT, ApiResponse2 resp) {
        try {
            String data = resp.getData();
            setRawData(data);

            T result = (T) new JsonParser<>().fromJson(data, classOfT);
            errCode = 0;
            return result;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return null;
        }
    }

    private void setErrorMessage(String errMsg) {
        this.errMsg = errMsg;
    }

    private void setRawData(String data) {
        this.responseData = data;
    }

    /**
     * Reloads the API client and then asks ServerApi to create a session with an empty string
     * argument. On failure it copies the app error code and description into this instance.
     */
    private boolean checkSession(android.content.Context context,
                                 MainThreadPoster poster) {
        ApiRequests.reloadApiClient();

        final BaseResponse resp = ServerApi.createSession(context, poster, "");
        if (resp.isSucc()) {
            return true;
        } else {
            errCode = resp.getAppErrCode();
            setErrorMessage(resp.getAppErrDesc());
            return false;
        }
    }

    /**
     * Logs in again with the stored account. It uses the stored password, or the dynamic password
     * when one is set, and stores the returned user id on success.
     */
    private boolean loginWithCredentials(Context context,
                                         MainThreadPoster poster, boolean isEmail) {
        try {
            String account = UserPrefs.getUserAccount(context);
            String loginPass = UserPrefs.getLoginPass(context);
            if (account.length() < 1 || loginPass.length() < 1) {
                setErrorMessage("请先登录");
                UserPrefs.setLoginType(context, "0");
                return false;
            }
            boolean isUsePasswd = false;
            String dynamic_password = UserPrefs.getDynamicPassword(context);
            String passwdParam;
            // Example: with a blank dynamic password, the "password" key gets
            // encrypt(md5(loginPass + challenge)). Otherwise the "dynamic_password" key gets
            // encrypt(md5(dynamic_password + challenge)).
            if (AppUtils.isBlank(dynamic_password)) {
                isUsePasswd = true;
                passwdParam = loginPass + UserPrefs.getChallenge(context);
            } else {
                isUsePasswd = false;
                passwdParam = dynamic_password + UserPrefs.getChallenge(context);
            }
            passwdParam = DigestUtils.md5OfString(passwdParam);
            passwdParam = CryptoUtil.encrypt(passwdParam);

            JSONObject data = new JSONObject();
            data.put("username", account);
            // "2" when called for login type "2" (isEmail true), "1" otherwise.
            data.put("user_type", isEmail ? "2" : "1");
            data.put(isUsePasswd ? "password" : "dynamic_password", passwdParam);
            data.put("client_type", 1);
            data.put("client_version", DeviceInfo.getVersionName(context));
            data.put("city_id", UserPrefs.getUserLocationCityId(context));
            data.put("imei", DeviceInfo.getImei(context, 0));
            data.put("android_id", DeviceInfo.getAndroidId(context));
            data.put("push_id", UserPrefs.getJiGuangPushId(context));
            data.put("oaid", UserPrefs.getPhoneOaid(context));
            data.put("os_api", DeviceInfo.getSdkInt());
            data.put("device_brand", DeviceInfo.getBrand());
            data.put("device_type", DeviceInfo.getDeviceModel());

            ApiRequest2 request = new ApiRequest2();
            LoginResult result = (LoginResult) request.requestSync(context,
                    "shijianke_userLogin", data, LoginResult.class, poster);

            // A null result is the failure signal, and the message comes from the request object.
            if (result == null) {
                setErrorMessage(request.getErrMsg());
                return false;
            }

            UserPrefs.setUserId(context, result.id + "");
            return true;
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            return false;
        }
    }

    /**
     * Device and user values are read once and reused for every retry. The session id, however, is
     * read again from prefs on each send, so retries pick up the session created by checkSession
     * or ensureLoggedIn.
     */
    public <T> T request(android.content.Context context, String apiMethod,
                         Map<String, String> params, JSONObject postData, Class clazz,
                         MainThreadPoster poster) {

        clientVersion = DeviceInfo.getVersionCode(context);
        String channel = UserPrefs.getChannelExchangeId(context);
        String cityId = UserPrefs.getUserIndexCityId(context);
        String imei = DeviceInfo.getImei(context, 0);
        String android_id = DeviceInfo.getAndroidId(context);
        String user_ad_code = UserPrefs.getUserAdCode(context);
        String user_city_code = UserPrefs.getUserCityCode(context);
        String push_id = UserPrefs.getJiGuangPushId(context);
        String oaid = UserPrefs.getPhoneOaid(context);
        int os_api = DeviceInfo.getSdkInt();
        String device_brand = DeviceInfo.getBrand();
        String device_type = DeviceInfo.getDeviceModel();

        // The first send and all retries hold GlobalState.userLock, so session renewal and
        // re-login from requests sharing that lock run one at a time.
        synchronized (GlobalState.userLock) {
            ApiResponse2 resp = ApiRequests.sendRequestToIm(context, apiMethod,
                    UserPrefs.getSessionId(context), params, postData, cityId,
                    appPackage, 11, clientVersion, channel, imei, android_id,
                    user_ad_code, user_city_code, push_id, oaid, os_api,
                    device_brand, device_type);

            // parseResponse can still return null here if the data fails to parse.
            if (resp.isSucc()) {
                return parseResponse(clazz, resp);
            } else {
                errCode = resp.getErrCode();
                setErrorMessage(resp.getErr());

                // 失败了，CheckSession
                if (errCode == ApiResponse.ERR_CODE_SESSION) { // 服务器session验证失败
                    if (!checkSession(context, poster))
                        return null;

                    // 新SESSION，重新请求
                    resp = ApiRequests.sendRequestToIm(context, apiMethod,
                            UserPrefs.getSessionId(context), params, postData, cityId,
                            appPackage, 11, clientVersion, channel, imei, android_id,
                            user_ad_code, user_city_code, push_id, oaid, os_api,
                            device_brand, device_type);
                    if (resp.isSucc()) {
                        return parseResponse(clazz, resp);
                    } else {
                        errCode = resp.getErrCode();
                        setErrorMessage(resp.getErr());
                    }
                }

                // 原先的login 信息依然无效，重新登录
                if (errCode == ApiResponse.ERR_CODE_LOGIN) {
                    boolean isLoginInfoEffective = ensureLoggedIn(context, poster);
                    if (!isLoginInfoEffective) {
                        // The flag is set before checking reloginEnabled, so callers can detect
                        // the failure even when no login screen opens.
                        setNeedRelogin(true);
                        if (!reloginEnabled)
                            return null;
                        LoginHelper.startLoginActivity(poster, context);
                        return null;
                    }

                    // 用新的login 信息，请求动作
                    resp = ApiRequests.sendRequestToIm(context, apiMethod,
                            UserPrefs.getSessionId(context), params, postData, cityId,
                            appPackage, 11, clientVersion, channel, imei, android_id,
                            user_ad_code, user_city_code, push_id, oaid, os_api,
                            device_brand, device_type);
                    if (resp.isSucc()) {
                        return parseResponse(clazz, resp);
                    } else {
                        errCode = resp.getErrCode();
                        setErrorMessage(resp.getErr());
                    }
                }
            }
            // Any other error code, or a failed retry, returns null, with errCode and errMsg taken
            // from the last response.
            return null;
        }
    }

    /**
     * Same as request, with GlobalState.getSignParams() supplied as the params map.
     */
    public <T> T requestWithCommonParams(Context context, String apiMethod, JSONObject postData, Class clazz, MainThreadPoster poster) {
        return request(context, apiMethod, GlobalState.getSignParams(), postData,
                clazz, poster);
    }

    public String getErrorMessage() {
        return errMsg == null ? "未知错误" : errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getResponseData() {
        return responseData == null ? "" : responseData;
    }

    public boolean isNeedRelogin() {
        return needRelogin;
    }

    public void setNeedRelogin(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

}
