/*
 * Static gateway from the app to its backend. Most methods put their arguments into a JSONObject,
 * send it synchronously through ApiRequest2 or AuthRequester, and fold the reply into a ResultData
 * of success flag, error message and payload, with several returning a fixed login message when
 * the requester asks for re-login. Click logs run through TaskRunner.executeWithLifecycle with the
 * request in onFinish, while other work uses AppUtils.runInBackground. Shared state lives in
 * GlobalState.currentUserInfo, WechatConstants.App_Secret, UserPrefs and two private cache files,
 * and several writers of it are synchronized on the class.
 */
package com.altato;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.FileUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.wxapi.WechatConstants;
import com.altato.user.entity.AppConfig;
import com.altato.user.entity.City;
import com.altato.user.entity.EntFriendEntity;
import com.altato.user.entity.LifePhoto;
import com.altato.user.entity.MenuItem2;
import com.altato.user.entity.QaListEntity;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.ServicePaymentInfo;
import com.altato.user.entity.ThirdPartyAccountListResponse;
import com.altato.user.entity.VersionCheckResult;
import com.altato.user.entity.WechatAuthToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    /**
     * The AuthRequester flag is set only when a callback is given. A null reply yields a failure
     * carrying the requester's message; on success the payload is the entity's friend field, not
     * the entity itself.
     */
    public static ResultData getUserPublicInfo(Context context, MainThreadPoster callback, String accountId) {
        JSONObject joRequest = new JSONObject();

        try {
            joRequest.put("accountId", accountId);
        } catch (Exception ex) {

        }

        AuthRequester service = new AuthRequester(callback != null);
        EntFriendEntity oEntity = service.requestWithCommonParams(context, "shijianke_im_getUserPublicInfo",
                joRequest, EntFriendEntity.class, callback);
        if (oEntity == null) {
            return new ResultData(false, service.getErrorMessage(), null);
        }
        return new ResultData(true, null, oEntity.friend);
    }

    /**
     * Same flow as getUserPublicInfo against the enterprise endpoint; the id argument is sent
     * under the accountId key.
     */
    public static ResultData getEnterprisePublicInfo(Context context, MainThreadPoster callback, String id) {
        JSONObject joRequest = new JSONObject();

        try {
            joRequest.put("accountId", id);
        } catch (Exception ex) {

        }

        AuthRequester service = new AuthRequester(callback != null);
        EntFriendEntity oEntity = service.requestWithCommonParams(context, "shijianke_im_getEnterprisePublicInfo",
                joRequest, EntFriendEntity.class, callback);
        if (oEntity == null)
            return new ResultData(false, service.getErrorMessage(), null);
        return new ResultData(true, null, oEntity.friend);
    }

    /**
     * Exchanges an OAuth code for a WechatAuthToken by calling the WeChat access-token endpoint
     * over HTTP directly, loading the app secret lazily through ensureAppSecret while it is still
     * empty.
     */
    public static WechatAuthToken getWechatAccessToken(Context context,String code) throws Exception {
        // An empty code fails with an exception before any secret lookup or network work.
        if(StringUtil.isEmpty(code)){
            throw new Exception("code不存在");
        }
        if(StringUtil.isEmpty(WechatConstants.App_Secret)){
            if(!ensureAppSecret(context)){
                throw new Exception("App_Secret不存在");
            }
        }

        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code","YOUR_WECHAT_APP_ID",WechatConstants.App_Secret,code);
        try{
            String reqResult = HttpUtils.fetchUrl(url);
            JsonParser<WechatAuthToken> parser = new JsonParser<WechatAuthToken>();
            WechatAuthToken token = parser.parse(reqResult,WechatAuthToken.class);
            if(token == null){
                throw new Exception("微信出错,请重试");
            }
            return token;
        }
        catch (Exception ex){
            // Every failure in the block, including the null-token one, is rethrown as a plain
            // Exception carrying only the message, so callers lose the original type and stack.
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Returns only the openid; every exception from getWechatAccessToken propagates unchanged.
     */
    public static String getWechatOpenId(Context context,String code) throws Exception {
        WechatAuthToken token = getWechatAccessToken(context,code);
        return token.openid;
    }

    /**
     * Logs a job view synchronously and returns true only when an entity came back without a
     * re-login demand. Ids below 1 are rejected with no request, e.g. job_id 0 returns false at
     * once.
     */
    public static boolean recordJobAccess(Context context, MainThreadPoster callback, int job_id) {
        if (job_id < 1) return false;

        try {
            // The location city is reported here, not the index city that recordKeyWordClick
            // sends.
            int city_id = UserPrefs.getUserLocationCityId(context);

            JSONObject joRequest = new JSONObject();

            joRequest.put("job_id", job_id);
            joRequest.put("city_id", city_id);
            joRequest.put("access_client_type", 1);

            ApiRequest2 service = new ApiRequest2();
            ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_jobAccessLogRecord",
                    joRequest, ServicePaymentInfo.class,callback);
            if (service.isNeedRelogin())
                return false;
            if (oEntity == null)
                return false;

        } catch (Exception ex) {
            // Any exception, including one from building the request, is logged and turned into
            // false instead of propagating.
            AppUtils.logError(ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Defers the choice dialog to callback.postTask, since callFreePhone reaches this from inside
     * AppUtils.runInBackground.
     */
    private static void postCallChoiceDialog(Context context, String title, String caller, String called, MainThreadPoster callback) {
        callback.postTask(new CallChoiceRunnable(title, context, caller, called, callback));
    }

    /**
     * Fire-and-forget keyword click log: the request is built and sent in onFinish, its reply is
     * discarded, and every other lifecycle step, onError included, does nothing, so failures stay
     * silent.
     */
    public static void  recordKeyWordClick(String key_word, final int type_of, final MainThreadPoster callback, final Context context) {
        // Final copy so the anonymous callback can capture the keyword.
        final String keyWord = key_word;

        TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject joRequest = new JSONObject();

                joRequest.put("key_word", keyWord);
                joRequest.put("type_of", type_of);
                joRequest.put("city_id", UserPrefs.getUserIndexCityId(context));

                ApiRequest2.request(context, callback, "shijianke_recordClickKeyWord",
                        joRequest, ServicePaymentInfo.class);
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws  Exception {

            }
        },callback );
    }

    /**
     * Reports device activation until one report succeeds. The isActivity preference holds "true"
     * after success, or Reactivation_0 or Reactivation_1 after a failure, which remembers the
     * is_login value to resend on the retry.
     */
    public static void reportActiveDevice(final Context context, MainThreadPoster callback, String lat, String lng, String cityName, String cityCode, String inviteId) {
        String activity = PreferenceUtils.getString(context, "isActivity");
        // After a successful activation every later call returns without a request.
        if("true".equals(activity)) return;

        boolean isLogin = false;
        // Worked cases: a stored Reactivation_1 resends is_login 1; an unset preference with a
        // non-blank inviteId sends 1; Reactivation_0, or an unset preference with a blank
        // inviteId, sends 0.
        if("Reactivation_1".equals(activity)) isLogin = true;
        else if(StringUtil.isEmpty(activity) && AppUtils.isNotBlank(inviteId)) isLogin = true;

        // Final copies let the background runnable capture the values.
        final boolean finalIsLogin = isLogin;
        final String finalLat = lat;
        final String finalLng = lng;
        final String finalCityName = cityName;
        final String finalCityCode = cityCode;

        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject joRequest = new JSONObject();

                    joRequest.put("lat", finalLat);
                    joRequest.put("lng", finalLng);
                    joRequest.put("city_name", finalCityName);
                    joRequest.put("city_code", finalCityCode);
                    joRequest.put("system", Build.VERSION.RELEASE);
                    joRequest.put("dev_name", DeviceInfo.getModel());
                    joRequest.put("is_login", finalIsLogin ? 1 : 0);
                    joRequest.put("platform_type", 1);

                    ApiRequest2 service = new ApiRequest2();
                    ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_getActiveDev",
                            joRequest, ServicePaymentInfo.class,callback);

                    LogUtils.logError("oEntity == null:" + (oEntity == null) + " service.errCode" + service.errCode);
                    // Success needs both a parsed entity and errCode equal to
                    // PublishErrorCode.SUCESS; any other outcome stores the reactivation marker so
                    // the next call sends the report again.
                    if (oEntity != null && service.errCode == PublishErrorCode.SUCESS.getCode()) {
                        PreferenceUtils.putString(context, "isActivity", "true");
                    } else {
                        // The exception path below writes the same marker, so a thrown error
                        // retries exactly like a rejected reply.
                        PreferenceUtils.putString(context, "isActivity", "Reactivation_" + (finalIsLogin ? 1 : 0));
                    }

                } catch (Exception ex) {
                    PreferenceUtils.putString(context, "isActivity", "Reactivation_" + (finalIsLogin ? 1 : 0));
                }
            }
        });
    }

    /**
     * In the background, resolves cityCode to a City and stores it as the location city; an
     * unknown code returns without touching any preference.
     */
    public static void refreshCurrentCity(final Context context, final MainThreadPoster callback, final String cityCode) {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                City city = CityRepository.findCityByCode(context, callback, cityCode);
                if (city == null)
                    return;

                // City ids are kept as strings in preferences, so the numeric id is concatenated
                // onto an empty string, e.g. 42 becomes "42".
                String cid = "" + city.id;

                UserPrefs.setUserLocationCityId(context, cid);
                UserPrefs.setUserLocationCityName(context, city.name);

                // The index city is filled from the location only while it is unset, so an index
                // city already saved is never overwritten here.
                if (StringUtil.isEmpty(UserPrefs.getUserIndexCityId(context))) {
                    UserPrefs.setUserIndexCityId(context, cid);
                    UserPrefs.setUserIndexCityName(context, city.name);
                }
            }
        });
    }

    /**
     * Seeds GlobalState.currentUserInfo from the cached copy of the last global-info response,
     * only when nothing is loaded yet and the cache file is non-empty, and marks the seeded object
     * with isCacheData.
     */
    public synchronized static void initGlobalConfigCache(final Context context) {
        if (GlobalState.currentUserInfo != null)
            return;

        String cacheData = FileUtil.readPrivateFile(context, "GlobalConfigInfoCacheKey");
        if (StringUtil.isEmpty(cacheData))
            return;

        // Parse errors are swallowed by the empty catch; fetchGlobalInfo rewrites this cache file
        // with the raw response on its next success.
        try {
            AppConfig oConfig = Paging.parseJson(cacheData, AppConfig.class);
            GlobalState.currentUserInfo = oConfig;
            GlobalState.currentUserInfo.isCacheData = true;

            if (GlobalState.currentUserInfo != null)
                GlobalState.currentUserInfo.appEntDigAdStr = Paging.getJsonString("ent_pop_up_ad_list", cacheData);

        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the focus-function menu with a version handshake: the stored version is sent as
     * globalVersion, and a forced update sends 0 in its place.
     */
    public synchronized static ResultData getGlobalFunctionList(Context context, MainThreadPoster callback, boolean forceUpdate) {
        try {
            int oldV = UserPrefs.getFunVersion(context);

            if (forceUpdate)
                oldV = 0;

            JSONObject joRequest = new JSONObject();
            joRequest.put("globalVersion", oldV);
            joRequest.put("version", 1);

            AuthRequester service = new AuthRequester(true);
            VersionCheckResult oEntity = service.requestWithCommonParams(context, "shijianke_im_getFunctionList",
                    joRequest, VersionCheckResult.class, callback);
            if (service.isNeedRelogin())
                return new ResultData(false, "未登录", null);
            if (oEntity == null)
                return new ResultData(false, service.getErrorMessage(), null);

            // A globalVersionResult of 1 returns success with no list and leaves both the saved
            // functions and the stored version untouched.
            if (1 == oEntity.globalVersionResult)
                return new ResultData(true, null, null);

            if (oEntity.globalFocusFun != null && oEntity.globalFocusFun.list != null) {
                List<MenuItem2> lstNew = FocusFunctionRepository.buildFocusItems(context, oEntity.globalFocusFun);

                // A forced update returns the built items without saving them or bumping the
                // stored version, so the next normal call still sends the old version.
                if (forceUpdate)
                    return new ResultData(true, null, lstNew);

                // The raw response is saved before the version is bumped, so if saving throws, the
                // catch returns a failure and the stored version stays old, making the next call
                // fetch again.
                FocusFunctionRepository.saveFocusFunctions(context, service.getResponseData());

                UserPrefs.setFunVersion(context, oEntity.globalFocusFun.globalVersion);

                return new ResultData(true, null, null);
            } else {
                return new ResultData(true, null, null);
            }
        } catch (Exception ex) {
            // Any exception becomes a failure carrying its message, after being logged.
            AppUtils.logError(ex.getMessage());
            return new ResultData(false, ex.getMessage(), null);
        }
    }

    /**
     * Fills WechatConstants.App_Secret from the stored third-party key list, using the entry
     * AppKeyRepository.pickAppKey chooses; returns false when the list or the picked entry is
     * null, leaving the secret empty. Synchronized, so a second caller sees the secret the first
     * one set and returns true at once.
     */
    private synchronized static boolean ensureAppSecret(Context context) throws Exception{
        if(StringUtil.isNotEmpty(WechatConstants.App_Secret)){
            return true;
        }

        List<ThirdPartyAuthConfig> lst = AppKeyRepository.loadAppKeys(context);
        if(lst==null)
            return false;

        ThirdPartyAuthConfig oConfig = AppKeyRepository.pickAppKey(lst);
        if(oConfig==null)
            return false;

        WechatConstants.App_Secret = oConfig.appKey;
        return true;
    }

    /**
     * Shows the loading dialog at once when already on the main thread and otherwise posts the
     * same call through callback, so callback may be null only for main-thread callers.
     */
    public static void showLoading(Context context, String msg, MainThreadPoster callback) {
        final Context finalContext = context;
        final String finalMsg = msg;

        if (AppUtils.isMainThread()) {
            DialogUtil.showLoadingDialog(finalContext, false, finalMsg);
        } else {
            callback.postTask(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.showLoadingDialog(finalContext, false, finalMsg);
                }
            });
        }
    }

    /**
     * Same fire-and-forget pattern as recordKeyWordClick for a special entry id; the empty onError
     * drops failures.
     */
    public static void recordSpecialEntryClick(final long entryId, MainThreadPoster callback, final Context context) {
        TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject joRequest = new JSONObject();

                joRequest.put("special_entry_id", entryId);

                ApiRequest2.request(context, callback, "shijianke_specialEntryClickLogRecord",
                        joRequest, ServicePaymentInfo.class);
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String msg) throws  Exception {

            }
        },callback);
    }

    /**
     * Confirms attendance for an applied job; on success the parsed entity is the payload, on a
     * null reply the payload is null.
     */
    public static ResultData confirmToWork(Context context, MainThreadPoster callback, final long appjobid) {
        try {
            JSONObject request = new JSONObject();

            request.put("apply_job_id", appjobid);

            ApiRequest2 service = new ApiRequest2();
            ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_stuConfirmToWork",
                    request, ServicePaymentInfo.class, callback);

            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);
            else
                return new ResultData(true, null, oEntity);

        } catch (Exception ex) {
            // Exceptions give a payload of Boolean false, not null, so callers must not assume a
            // failed payload is null.
            return new ResultData(false, ex.getMessage(), false);
        }
    }

    /**
     * Records a clock-in with the job id, request id and location. On success the payload is not
     * the entity but the punch_the_clock_time string read from the raw response.
     */
    public static ResultData punchTheClock(final Context context, MainThreadPoster callback, int applyJobId, int requestId, String lat, String lng, String clockLocation) {
        JSONObject request = new JSONObject();

        try {
            request.put("app_job_id", applyJobId);
            request.put("punch_the_clock_request_id", requestId);
            request.put("punch_the_clock_lat", lat);
            request.put("punch_the_clock_lng", lng);
            request.put("punch_the_clock_location", clockLocation);
        } catch (Exception ex) {

        }

        ApiRequest2 service = new ApiRequest2();
        ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_stuPunchTheClock",
                request, ServicePaymentInfo.class, callback);
        // The re-login check runs before the null check so an expired login reports "未登录" instead
        // of the requester's own message; the other methods with both checks keep this order.
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (oEntity == null)
            return new ResultData(false, service.getErrMsg(), null);
        else {
            // The time is read from the raw response because only the text field is needed, not
            // the parsed ServicePaymentInfo.
            String clockTime = Paging.getJsonString("punch_the_clock_time", service.getRawData());
            return new ResultData(true, null, clockTime);
        }
    }

    /**
     * Switches the account role; success carries no payload.
     */
    public static ResultData switchUserType(Context context, MainThreadPoster callback, boolean bEnt) {
        JSONObject request = new JSONObject();

        try {
            // bEnt true sends user_type 2 and false sends 1.
            request.put("user_type", bEnt ? 2 : 1);
        } catch (Exception ex) {

        }

        ApiRequest2 service = new ApiRequest2();
        ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_switchUserType",
                request, ServicePaymentInfo.class, callback);
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (oEntity == null)
            return new ResultData(false, service.getErrMsg(), null);
        else
            return new ResultData(true, null, null);
    }

    /**
     * Chooses how to call the called number. With bPingTaiInviteDir it dials at once on the
     * calling thread; otherwise a background task consults the server, falling back to a plain
     * dial when the caller is empty, the request fails or no free allowance remains.
     */
    public static void callFreePhone(final Context context, final String caller, final String called, final MainThreadPoster callback, final  boolean bPingTaiInviteDir, final boolean freeCall) {
        if (bPingTaiInviteDir) {
            AppUtils.dialPhone(context, called);
            return;
        }

        final boolean directDial = freeCall;

        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty called number stops with a toast before any request or dialog.
                    if (StringUtil.isEmpty(called)) {
                        ToastUtils.showLongToastAsync(context, "被叫号码为空", callback);
                        return;
                    }

                    // Without a caller number the free-call service is skipped and the phone dials
                    // directly.
                    if (StringUtil.isEmpty(caller)) {
                        AppUtils.dialPhoneInBackground(context, called, callback);
                        return;
                    }

                    DialogUtil.showWaitingDialog(context, "请稍后...", callback);
                    JSONObject joRequest = new JSONObject();
                    // freeCall picks opt_type 1 or 0; 0 leads to the left_can_call check below and
                    // 1 to the is_can_call check.
                    if (directDial) {
                        joRequest.put("opt_type", 1);
                    } else {
                        joRequest.put("opt_type", 0);
                    }
                    joRequest.put("plat_type", 1);
                    joRequest.put("caller", caller);
                    joRequest.put("called", called);

                    ApiRequest2 service = new ApiRequest2();

                    ServicePaymentInfo response = service.requestSync(context, "shijianke_callFreePhone",
                            joRequest, ServicePaymentInfo.class, callback);
                    // The waiting dialog is dismissed before branching so no outcome leaves it
                    // open; only the free-call branch reopens its own dialog.
                    DialogUtil.dismissLoadingDialog(callback);

                    if (response == null) {
                        AppUtils.dialPhoneInBackground(context, called, callback);
                        return;
                    }

                    if (!directDial) {
                        // left_can_call is divided by 60 with integer division for the minutes
                        // label, e.g. 150 shows 2; values below 1 dial directly instead of
                        // offering the choice dialog.
                        if (response.left_can_call < 1)
                            AppUtils.dialPhoneInBackground(context, called, callback);
                        else
                            postCallChoiceDialog(context, "免费电话（" + response.left_can_call / 60 + "分钟）", caller, called, callback);
                    } else {
                        if (response.is_can_call == 0)
                            AppUtils.dialPhoneInBackground(context, called, callback);
                        else {
                            DialogUtil.showWaitingDialog(context, "免费电话拨打中...", callback);

                            // The calling dialog is closed after 15 seconds (1000 * 15 ms), as
                            // this path has no other dismissal.
                            callback.postTaskDelayed(new  Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.dismissLoadingDialog(callback);
                                }
                            }, 1000 * 15);
                        }
                    }

                } catch (Exception ex) {
                    // Any exception in the background task, including from building the request,
                    // is only shown as a short toast.
                    ToastUtils.showShortToastAsync(context, ex.getMessage(), callback);
                }
            }
        });
    }

    /**
     * Registers an uploaded photo by its stored path; the parsed LifePhoto is the payload, and a
     * failing put propagates as JSONException.
     */
    public static ResultData uploadPhoto(Context context, MainThreadPoster callback, int photoType, String ossPath, String cardNo) throws JSONException {
        JSONObject request = new JSONObject();

        ApiRequest2 service = new ApiRequest2();
        request.put("photo_type", photoType);
        request.put("photo_url", ossPath);
        // card_no is sent for every photo type except 1.
        if (photoType != 1)
            request.put("card_no", cardNo);
        LifePhoto phto = service.requestSync(context, "shijianke_stuUploadPhoto",
                request, LifePhoto.class, callback);
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (phto == null)
            return new ResultData(false, service.getErrMsg(), null);
        else
            return new ResultData(true, null, phto);
    }

    /**
     * Deletes a life photo by id; success carries the response entity and put errors propagate as
     * JSONException.
     */
    public static ResultData deletePhoto(Context context, MainThreadPoster callback, long photoId) throws JSONException {
        JSONObject request = new JSONObject();
        ApiRequest2 service = new ApiRequest2();
        request.put("life_photo_id", photoId);
        ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_stuDeletePhoto",
                request, ServicePaymentInfo.class, callback);
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (oEntity == null)
            return new ResultData(false, service.getErrMsg(), null);
        else
            return new ResultData(true, null, oEntity);
    }

    /**
     * Fire-and-forget request to the user-agreement endpoint with an empty body.
     */
    public static void showUserAgreement(MainThreadPoster callback, Context context) {
        TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject joRequest = new JSONObject();

                // The reply is discarded and onError is empty, so nothing reaches the caller
                // either way.
                ApiRequest2.request(context, callback,"shijianke_popUserAgreement",
                        joRequest, ServicePaymentInfo.class);
            }

            @Override
            public void onStop() throws  Exception {

            }

            @Override
            public void onError(String msg) throws  Exception {

            }
        },callback );
    }

    /**
     * Sends an answer to a job's question; success carries no payload and any exception becomes a
     * failure with its message.
     */
    public static ResultData answerJobQuestion(Context context, MainThreadPoster callback, int jobId, long questionId, String answer) {
        try {
            JSONObject request = new JSONObject();

            request.put("job_id", jobId);
            request.put("question_id", questionId);
            request.put("answer", answer);
            ApiRequest2 service = new ApiRequest2();
            ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_entJobAnswer",
                    request, ServicePaymentInfo.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);
            else
                return new ResultData(true, null, null);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), null);
        }
    }

    /**
     * Fire-and-forget ad click log, in the same pattern as recordKeyWordClick.
     */
    public static void recordAdClick(final int ad_id, MainThreadPoster callback, final Context context) {
        TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject joRequest = new JSONObject();

                joRequest.put("ad_id", ad_id);

                ApiRequest2.request(context, callback, "shijianke_adClickLogRecord",
                        joRequest, ServicePaymentInfo.class);
            }

            @Override
            public void onStop() throws  Exception {

            }

            @Override
            public void onError(String msg) throws  Exception {

            }
        },callback );
    }

    /**
     * Dissolves a chat group through AuthRequester with its flag set; a null reply fails with the
     * requester's message.
     */
    public static ResultData dismissGroup(Context context, MainThreadPoster callback, long groupId) {
        try {
            JSONObject request = new JSONObject();

            request.put("groupId", groupId);

            AuthRequester service = new AuthRequester(true);
            ServicePaymentInfo oEntity = service.requestWithCommonParams(context, "shijianke_im_dismissgroup",
                    request, ServicePaymentInfo.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrorMessage(), null);
            else
                return new ResultData(true, null, oEntity);
        } catch (Exception ex) {
            // As in confirmToWork, an exception yields a Boolean false payload rather than null.
            return new ResultData(false, ex.getMessage(), false);
        }
    }

    /**
     * Fire-and-forget click log for pushed content, in the same pattern as recordKeyWordClick.
     */
    public static void recordGraphicPushClick(final int content_id, MainThreadPoster callback, final Context context) {
        TaskRunner.executeWithLifecycle(context, new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject joRequest = new JSONObject();

                joRequest.put("content_id", content_id);

                ApiRequest2.request(context, callback, "shijianke_graphicPushLogClickRecord",
                        joRequest, ServicePaymentInfo.class);
            }

            @Override
            public void onStop() throws  Exception {

            }

            @Override
            public void onError(String msg) throws Exception {

            }
        },callback);
    }

    /**
     * Removes a member from a group; outcomes follow dismissGroup, Boolean false payload on
     * exception included.
     */
    public static ResultData removeGroupMember(Context context, MainThreadPoster callback, long groupId, long userId) {
        try {
            JSONObject request = new JSONObject();

            // The member's id is sent under the accountId key.
            request.put("groupId", groupId);
            request.put("accountId", userId);

            AuthRequester service = new AuthRequester(true);
            ServicePaymentInfo oEntity = service.requestWithCommonParams(context, "shijianke_im_removeGroup",
                    request, ServicePaymentInfo.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrorMessage(), null);
            else
                return new ResultData(true, null, oEntity);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), false);
        }
    }

    /**
     * Queries the account's third-party binding info; success carries the parsed entity.
     */
    public static ResultData getThirdPartyBindInfo(Context context, MainThreadPoster callback) {
        JSONObject request = new JSONObject();

        try {
            // login_type is sent as the string "2", not a number; a failing put is only printed.
            request.put("login_type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest2 service = new ApiRequest2();
        ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_getAccountThirdPlatBindInfo", request, ServicePaymentInfo.class, callback);
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (oEntity == null)
            return new ResultData(false, service.getErrMsg(), null);

        return new ResultData(true, null, oEntity);
    }

    /**
     * Creates a server session and returns the raw response either way, so callers can read
     * success and error themselves.
     */
    public static ThirdPartyAccountListResponse createSession(Context context, MainThreadPoster callback, String wechat_openid_param) {
        JSONObject joRequest = new JSONObject();

        try {
            joRequest.put("sessionId", wechat_openid_param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ThirdPartyAccountListResponse response_data;
        // Uses the static ApiRequest2.request, whose result is checked with isSucc rather than for
        // null.
        response_data = ApiRequest2.request(context, callback,"shijianke_createSession",
                joRequest, ThirdPartyAccountListResponse.class);
        // Session id, challenge, public-key exponent and modulus and user token are written only
        // on success, so a failed call keeps the previous stored values.
        if (response_data.isSucc()) {
            UserPrefs.setSessionId(context, response_data.getSessionId());
            UserPrefs.setChallenge(context, response_data.getChallenge());
            UserPrefs.setPubKeyExp(context, response_data.getPub_key_exp());
            UserPrefs.setPubKeyModulus(context, response_data.getPub_key_modulus());
            UserPrefs.setClientToken(context, response_data.getUserToken());
        }

        return response_data;
    }

    /**
     * Starts a session in the background with an empty sessionId; the response is not used.
     */
    public static void initSession(final Context context, MainThreadPoster callback) {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                createSession(context, callback, "");
            }
        });
    }

    /**
     * Counterpart of showLoading; LinkFetchTask calls this on both its success and error paths.
     */
    public static void hideLoading(MainThreadPoster callback) {
        DialogUtil.dismissLoadingDialog(callback);
    }

    /**
     * Returns without work when a login is needed; otherwise refreshes the client-custom cache in
     * the background and ignores the ResultData.
     */
    public static void loadClientCustomIfNeeded(final Context context, final MainThreadPoster callback) {
        if (LoginHelper.needLogin(context))
            return;

        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                fetchClientCustomInfo(context, callback);
            }
        });
    }

    /**
     * Reads the quick-reply config from the cache file written by fetchClientCustomInfo; a blank
     * cache falls back to AppUtils.buildQuickReplies.
     */
    public static QuickReplyConfig getCachedClientCustom(Context context) {
        String clientCustomInfo = FileUtil.readPrivateFile(context, "ClientCustomCacheKey");

        QuickReplyConfig oResult = null;

        if (AppUtils.isNotBlank(clientCustomInfo)) {
            try {
                oResult = Paging.parseJson(clientCustomInfo, QuickReplyConfig.class);
            } catch (Exception ecx) {
                // A parse failure falls back to the same built-in replies, so the result comes
                // from the cache or the builder.
                oResult = AppUtils.buildQuickReplies();
            }
        } else {
            oResult = AppUtils.buildQuickReplies();
        }

        return oResult;
    }

    /**
     * Fetches client custom info of type 1 and, on success, stores its content for
     * getCachedClientCustom.
     */
    public static ResultData fetchClientCustomInfo(Context context, MainThreadPoster callback) {
        try {
            JSONObject request = new JSONObject();

            request.put("custom_info_type", 1);
            if (StringUtil.isNotEmpty(""))
                request.put("data_md5", "");

            ApiRequest2 service = new ApiRequest2();
            ContentData oEntity = service.requestSync(context, "shijianke_getClientCustomInfo",
                    request, ContentData.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);
            else {
                // Empty content is not written, so the previous cache file stays in place.
                if (StringUtil.isNotEmpty(oEntity.data_content))
                    FileUtil.writePrivateFile(context, "ClientCustomCacheKey", oEntity.data_content);
                return new ResultData(true, null, oEntity);
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            return new ResultData(false, e.getMessage(), null);
        }
    }

    /**
     * Loads the global client config: seeds memory from the cache first, then requests fresh data
     * for the index city, replaces GlobalState.currentUserInfo, copies many fields into UserPrefs
     * and rewrites the cache file with the raw response. It holds the same class lock as
     * initGlobalConfigCache.
     */
    synchronized public static ResultData fetchGlobalInfo(Context context, MainThreadPoster callback) {
        initGlobalConfigCache(context);

        String cityId = UserPrefs.getUserIndexCityId(context);

        // Without a saved index city the fixed id "211" is sent instead.
        if (StringUtil.isEmpty(cityId))
            cityId = "211";

        try {
            ApiRequest2 service = new ApiRequest2();
            JSONObject joRequest = new JSONObject();
            joRequest.put("city_id", cityId);
            joRequest.put("product_type", 11);

            // A timeout of 5000 is attached to this request through RequestOptions.
            RequestOptions.setRequestTimeout(joRequest, 5000);

            AppConfig oEntity = service.requestSync(context, "shijianke_getClientGlobalInfo",
                    joRequest, AppConfig.class, callback);

            // The city list is loaded right after the request whatever its outcome, before the
            // re-login and null checks can return.
            CityRepository.loadCityList(context, callback, false);

            if (service.isNeedRelogin())
                return new ResultData(false, "请登录", null);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);

            // Only a successful reply reaches here, so after a failure the cached config seeded
            // above stays in memory.
            GlobalState.currentUserInfo = oEntity;

            if (GlobalState.currentUserInfo != null)
                GlobalState.currentUserInfo.appEntDigAdStr = Paging.getJsonString("ent_pop_up_ad_list", service.getRawData());

            if (oEntity.share_info != null && oEntity.share_info.share_info != null)
                UserPrefs.setShareUrl(context, oEntity.share_info.share_info.share_img_url);
            
            // 保存预支工资入口开关
            UserPrefs.setIsOpenAdvanceSalary(context, oEntity.advance_salary_entry_enable + "");

            // Flags are stored in string form by concatenating with "", e.g. a value of 1 is saved
            // as "1".
            UserPrefs.saveString(context, "apply_job_limit_enable", oEntity.apply_job_limit_enable + "");

            // 保存支付宝提现说明
            UserPrefs.setWithdrawNotice(context, oEntity.alipay_withdraw_desc);

            // 保存提现说明
            UserPrefs.setNewWithdrawNotice(context, oEntity.withdraw_desc);

            // 保存新版支付宝提现说明
            UserPrefs.setAlipayNewWithdrawNotice(context, oEntity.alipay_withdraw_desc_v3);

            // 保存单笔支付宝提现金额限制
            UserPrefs.setAlipaySingleWithdrawMinLimit(context, oEntity.alipay_sigle_withdraw_min_limit);

            // 保存单笔微信提现金额限制
            UserPrefs.setWeChatSingleWithdrawMinLimit(context, oEntity.wechat_sigle_withdraw_min_limit);

            //保存wap兼职url
            UserPrefs.setWapIndexUrl(context, oEntity.zhai_task_wap_index_url);

            //保存预支工资url
            UserPrefs.setBorrowdayAdvanceSalaryUrl(context, oEntity.borrowday_advance_salary_url);

            // The cache is written last, so an exception while saving preferences leaves the
            // previous cache file in place and returns a failure.
            FileUtil.writePrivateFile(context, "GlobalConfigInfoCacheKey", service.getRawData());

            return new ResultData(true, null, oEntity);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), null);
        }
    }

    /**
     * Shows the loading dialog, then runs a LinkFetchTask for the type, which hides the dialog
     * again and opens the fetched page on success.
     */
    public static void openDuibaPage(Context context, int type, MainThreadPoster callback){
        showLoading(context, "加载中...", callback);

        TaskRunner.executeWithLifecycle(context, new LinkFetchTask(type, context, callback), callback);
    }

    /**
     * Fetches a group's summary; reLogin is handed to AuthRequester, and a re-login demand is
     * checked before a null reply.
     */
    public static ResultData getGroupAbstractInfo(Context context, MainThreadPoster callback, String groupId, boolean reLogin){
        try {
            JSONObject request = new JSONObject();

            AuthRequester service = new AuthRequester(reLogin);
            request.put("groupId", groupId);

            GroupProfile oEntity = service.requestWithCommonParams(context, "shijianke_im_getGroupAbstractInfo",
                    request, GroupProfile.class, callback);
            if (service.isNeedRelogin())
                return new ResultData(false, "请登录", null);
            if (oEntity == null)
                return new ResultData(false, service.getErrorMessage(), null);

            return new ResultData(true, null, oEntity);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), null);
        }
    }

    /**
     * In the background, decides the splash ad type stored in preferences from the in-memory
     * global config, and does nothing while no config is loaded.
     */
    public static void loadStartAd(final Context context, MainThreadPoster callback) {
        AppUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (GlobalState.currentUserInfo == null)
                        return;

                    // An enabled third-party splash ad stores "1" and skips the image work.
                    if (GlobalState.currentUserInfo.is_use_third_party_open_screen_ad == 1){
                        UserPrefs.setAdvertisementType(context, "1");
                        return;
                    }
                    if (GlobalState.currentUserInfo.start_front_ad_list == null || GlobalState.currentUserInfo.start_front_ad_list.size() < 1) {
                        UserPrefs.setAdvertisementType(context, "3");
                        return;
                    }

                    // Only the first ad in the list is used, and its URL is stored before the
                    // image is checked.
                    String startUrl = GlobalState.currentUserInfo.start_front_ad_list.get(0).img_url;
                    UserPrefs.setLoadingBanner(context, startUrl);

                    // An image not yet cached at 720x1280 is loaded in RGB_565 and the bitmap
                    // recycled at once; a failed load returns without storing any type.
                    if (!AppUtils.isFileCached(startUrl, 720, 1280)) {
                        Bitmap oBmp = BitmapUtil.loadFromUrl(startUrl,720,1280, Bitmap.Config.RGB_565);
                        if (oBmp == null)return;
                        oBmp.recycle();
                    }

                    // Once the image is available, "2" is stored when isBannerSizeValid passes and
                    // "3" otherwise, the same value as an empty ad list.
                    if (UserPrefs.isBannerSizeValid(context)) {
                        UserPrefs.setAdvertisementType(context, "2");
                    } else {
                        UserPrefs.setAdvertisementType(context, "3");
                    }
                } catch (Exception ex) {
                    // Exceptions are only printed, leaving whatever type was stored before.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches a job's questions and answers; success carries the QaListEntity.
     */
    public static ResultData queryJobQA(Context context, MainThreadPoster callback, int job_id) {
        try {
            ApiRequest2 service = new ApiRequest2();
            JSONObject joRequest = new JSONObject();
            joRequest.put("job_id", job_id);

            QaListEntity oEntity = service.requestSync(context, "shijianke_queryJobQA",
                    joRequest, QaListEntity.class, callback);

            if (service.isNeedRelogin())
                return new ResultData(false, "请登录", null);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);

            return new ResultData(true, null, oEntity);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), null);
        }
    }

    /**
     * Asks which dates a resume can apply to a job on; on success the payload is only the
     * job_can_apply_date field, and an exception gives a Boolean false payload.
     */
    public static ResultData queryJobCanApplyDate(Context context, MainThreadPoster callback, int job_id, long resume_id) {
        // Ids below 1 return a failure without any request.
        if (job_id < 1) return new ResultData(false, "职位id不存在", null);

        try {
            JSONObject request = new JSONObject();
            request.put("job_id", job_id);
            request.put("resume_id", resume_id);
            ApiRequest2 service = new ApiRequest2();
            JobCanApplyInfo oEntity = service.requestSync(context, "shijianke_queryJobCanApplyDate",
                    request, JobCanApplyInfo.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);
            else
                return new ResultData(true, null, oEntity.job_can_apply_date);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), false);
        }
    }

    /**
     * Fetches the user's resume with an empty request and returns it as the payload.
     */
    public static ResultData getResumeDetail(Context context, MainThreadPoster callback) {
        JSONObject request = new JSONObject();
        ApiRequest2 service = new ApiRequest2();
        ResumeDetail oResume = service.requestSync(context, "shijianke_getResumeDetail", request, ResumeDetail.class, callback);
        if (service.isNeedRelogin())
            return new ResultData(false, "未登录", null);
        if (oResume == null)
            return new ResultData(false, service.getErrMsg(), null);
        else {
            // Set before the preference writes, so the in-memory resume is updated even if a later
            // write throws out of this method.
            GlobalState.currentActivist = oResume;

            UserPrefs.setUserPhone(context, oResume.telphone);
            UserPrefs.setUserAccount(context, oResume.account_telphone);
            UserPrefs.setUserPhotoUrl(context, oResume.profile_url);
            UserPrefs.setUserName(context, oResume.true_name);

            // 保存支付宝用户昵称，真实姓名
            UserPrefs.setAlipayUserName(context, oResume.alipay_user_name);
            UserPrefs.setAlipayUserTrueName(context, oResume.alipay_user_true_name);

            // 保存简历AreaId
            UserPrefs.saveString(context, "resume_detail_address_area_id", oResume.address_area_id + "");

            // 保存简历cityId
            UserPrefs.saveString(context, "resume_detail_city_id", oResume.city_id + "");

            // 保存个人服务开关
            UserPrefs.setPersonalService(context, oResume.is_apply_service_personal == 1);

            return new ResultData(true, null, oResume);
        }
    }

    /**
     * Checks the account money password, sending the given value unchanged under
     * acct_encpt_password; success carries no payload and exceptions become failures with their
     * message.
     */
    public static ResultData verifyMoneyPassword(Context context, MainThreadPoster callback, String accEptPassword) {
        try {
            JSONObject request = new JSONObject();

            request.put("acct_encpt_password", accEptPassword);
            ApiRequest2 service = new ApiRequest2();
            ServicePaymentInfo oEntity = service.requestSync(context, "shijianke_userConfirmAccountMoneyPassword", request,
                    ServicePaymentInfo.class, callback);
            if (oEntity == null)
                return new ResultData(false, service.getErrMsg(), null);
            else
                return new ResultData(true, null, null);
        } catch (Exception ex) {
            return new ResultData(false, ex.getMessage(), null);
        }
    }

}
