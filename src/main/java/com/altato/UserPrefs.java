/*
 * Keeps user, session, location, push and display settings, stored mostly as strings, with numbers
 * such as withdraw limits kept as decimal text and parsed back by their getters. Plain getters
 * read through get, which turns a null context or a missing key into "". Because of that, they and
 * the cached getters return a non-null string. Two synchronized counters hand out increasing push
 * ids and save each new value at once. setLoginType also rewrites the login password, the last
 * login type and NotLoginType. The channel and UMENG_KEY come from the installed package rather
 * than from this preferences file.
 */
package com.altato;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * Static cache in front of the "altato_user" preferences file. Cached getters fill their
 * static field from the file only while that field is empty, and the matching setters write both
 * the field and the file, so the two must be changed together. Keys here use string, boolean and
 * int types. A key has to be read with the type it was written with, because SharedPreferences
 * throws ClassCastException on a mismatch.
 */
public class UserPrefs {
    /**
     * Public, so code can assign it without touching the file; setUserName is the path that writes
     * both.
     */
    public static String userName;
    private static String alipayUserName;
    private static String alipayUserTrueName;
    private static String userPhone;
    private static String userAccount;
    public static String userId;
    public static String userPhotoUrl;
    private static String clientToken;
    private static String sessionId;
    /**
     * Null means not yet loaded; isBanMsgListTips reloads only on null, while most other cached
     * fields reload whenever they are empty.
     */
    private static String isBanMsgListTips;
    private static String isPersonalService;
    private static String userOpenWeiXin;    //用户是否开通了微信对外开放
    private static String imToken;
    private static String wapIndexUrl;
    /**
     * Both counters use 0 to mean not yet loaded from the file in this process.
     */
    private static int userPushRequestId;
    private static int userPushIndex;
    public static String aliJson;
    public static String dynamicPassword;
    private static String loginType;
    /**
     * Holds the result of getChannel, while channel holds the result of readChannel; each is
     * filled at most once per process once it has a non-empty value.
     */
    private static String channelCache;
    private static String jobApplySuccBannerAd;
    private static String jobBannerAd;
    private static String userIndexCityId;
    private static String channel;
    /**
     * Stays null when the manifest has no UMENG_KEY entry, so getUmengKey retries the lookup on
     * each call.
     */
    private static String umengKey;

    /**
     * Returns "" for a null context or a missing key, which is why the cached getters below never
     * store null from the file.
     */
    public static String get(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE);
        String result = sp.getString(key, null);
        return result != null ? result : "";
    }

    /**
     * A null value is ignored rather than removing the key. So a setter called with null sets its
     * static field to null, leaves the old file value in place, and the next cached read brings
     * that old value back. commit writes synchronously on the calling thread, and its boolean
     * result is dropped.
     */
    public static void saveString(Context context, String key, String value) {
        if (context == null || null == key || null == value) {
            return;
        }
        SharedPreferences.Editor kp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE).edit();
        kp.putString(key, value).commit();
    }

    /**
     * Stored as a real boolean, so the key must be read through getBoolean or hasPrefFlag, not
     * through get.
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null || null == key) {
            return;
        }
        SharedPreferences.Editor kp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE).edit();
        kp.putBoolean(key, value).commit();
    }

    /**
     * Keys written here are int-typed and are read back only through getInt.
     */
    public static void putInt(Context context, String key, int value) {
        if (context == null || null == key) {
            return;
        }
        SharedPreferences.Editor kp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE).edit();
        kp.putInt(key, value).commit();
    }

    /**
     * A null context gives false even when defaultValue is true.
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * A missing key and a null context both give 0, so a count that was never written reads as 0.
     */
    public static int getInt(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sp = context.getSharedPreferences("altato_user", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * If the stored value is "", the field stays empty and every call reads the file again.
     */
    public static String getJobApplySuccBannerAd(Context context) {
        if (StringUtil.isEmpty(jobApplySuccBannerAd)) {
            jobApplySuccBannerAd = get(context, "JobApplySuccBannerAd");
        }
        return jobApplySuccBannerAd;
    }

    public static void setIsOpenAdvanceSalary(Context context, String isOpenAdvanceSalary) {
        UserPrefs.saveString(context, "IsOpenAdvanceSalary", isOpenAdvanceSalary);
    }

    /**
     * Kept as text; getAcctAmount parses it back into an int and maps an empty value to 0.
     */
    public static void setAcctAmount(Context context, String AcctAmount) {
        UserPrefs.saveString(context, "AcctAmount", AcctAmount);
    }

    /**
     * Field and file change together, so getUserAccount and the loginCode added by
     * getBorrowdayAdvanceSalaryUrl see the new account at once.
     */
    public static void setUserAccount(Context context, String userAccount) {
        UserPrefs.userAccount = userAccount;
        UserPrefs.saveString(context, "User_Account", userAccount);
    }

    public static void setJobApplySuccBannerAd(Context context, String jobApplySuccBannerAd) {
        UserPrefs.jobApplySuccBannerAd = jobApplySuccBannerAd;
        UserPrefs.saveString(context, "JobApplySuccBannerAd", jobApplySuccBannerAd);
    }

    public static String getJobBannerAd(Context context) {
        if (StringUtil.isEmpty(jobBannerAd)) {
            jobBannerAd = get(context, "JobBannerAd");
        }
        return jobBannerAd;
    }

    public static void setJobBannerAd(Context context, String jobBannerAd) {
        UserPrefs.jobBannerAd = jobBannerAd;
        UserPrefs.saveString(context, "JobBannerAd", jobBannerAd);
    }

    public static void setAliJson(Context context, String aliJson) {
        UserPrefs.aliJson = aliJson;
        UserPrefs.saveString(context, "ali_json", aliJson);
    }

    public static void setUserAdCode(Context context, String userAdCode) {
        UserPrefs.saveString(context, "UserAdCode", userAdCode);
    }

    public static void setShowBindWeChatDialogTag(Context context, String showBindWeChatDialogTag) {
        UserPrefs.saveString(context, "ShowBindWeChatDialogTag", showBindWeChatDialogTag);
    }

    public static void setLastVersionNo(Context context, String lastVersionNo) {
        UserPrefs.saveString(context, "LastVersionNo", lastVersionNo);
    }

    /**
     * The int is saved as decimal text, so 50 becomes "50"; getAlipaySingleWithdrawMinLimit parses
     * it back.
     */
    public static void setAlipaySingleWithdrawMinLimit(Context context, int AlipaySingleWithdrawMinLimit) {
        UserPrefs.saveString(context, "alipay_sigle_withdraw_min_limit", "" + AlipaySingleWithdrawMinLimit);
    }

    public static void setWeChatSingleWithdrawMinLimit(Context context, int WeChatSingleWithdrawMinLimit) {
        UserPrefs.saveString(context, "WeChat_sigle_withdraw_min_limit", "" + WeChatSingleWithdrawMinLimit);
    }

    public static void setAlipayNewWithdrawNotice(Context context, String notice) {
        UserPrefs.saveString(context, "AlipayNewWithdrawNotice", notice);
    }

    public static void setNewWithdrawNotice(Context context, String notice) {
        UserPrefs.saveString(context, "NewWithdrawNotice", notice);
    }

    public static void setUserLastLoginType(Context context, String lastLoginType) {
        UserPrefs.saveString(context, "UserLastLoginType", lastLoginType);
    }

    public static void setWhoSawMeTip(Context context, String whoSawMeTip) {
        UserPrefs.saveString(context, "whoSawMeTip", whoSawMeTip);
    }

    public static void setLatitude(Context context, String Latitude) {
        UserPrefs.saveString(context, "Latitude", Latitude);
    }

    public static void setLongitude(Context context, String Longitude) {
        UserPrefs.saveString(context, "Longitude", Longitude);
    }

    public static void setMAddress(Context context, String mAddress) {
        UserPrefs.saveString(context, "mAddress", mAddress);
    }

    public static void setUserLocationCityId(Context context, String User_LocationCityId) {
        UserPrefs.saveString(context, "User_LocationCityId", User_LocationCityId);
    }

    public static void setUserLocationCityName(Context context, String User_LocationCityName) {
        UserPrefs.saveString(context, "User_LocationCityName", User_LocationCityName);
    }

    /**
     * The key is today's date in yyyy/MM/dd form followed by IntoJobDetailTimes, so each day has
     * its own counter. After midnight getIntoJobDetailTimes finds no key and returns 0, while keys
     * for earlier days stay in the file.
     */
    public static void setIntoJobDetailTimes(Context context, int times) {
        String date = DateUtil.formatDate(System.currentTimeMillis(), "yyyy/MM/dd");
        UserPrefs.saveString(context, date + "IntoJobDetailTimes", "" + times);
    }

    /**
     * Updating the field as well keeps getSessionId from returning the previous id it had cached.
     */
    public static void setSessionId(Context context, String sessionId) {
        UserPrefs.sessionId = sessionId;
        UserPrefs.saveString(context, "sessionId", sessionId);
    }

    public static void setDynamicPassword(Context context, String dynamicPassword) {
        UserPrefs.dynamicPassword = dynamicPassword;
        UserPrefs.saveString(context, "dynamic_password", dynamicPassword);
    }

    /**
     * With useFixedIndex the method returns 10 and touches neither the counter nor the file.
     * Otherwise it loads User_Push_Index once per process, starting from 1000 when the value is
     * blank, then increments, saves and returns. On a fresh install the first call returns 1001
     * and the next returns 1002. Being static synchronized, it locks the class, so concurrent
     * callers get different values.
     */
    public static synchronized int nextPushIndex(Context context, boolean useFixedIndex) {
        if (useFixedIndex) {
            return 10;
        }
        if (UserPrefs.userPushIndex < 1) {
            String t = UserPrefs.get(context, "User_Push_Index");
            if (AppUtils.isBlank(t)) {
                UserPrefs.userPushIndex = 1000;
            } else {
                UserPrefs.userPushIndex = AppUtils.parseIntOrDefault(t);
            }
        }
        UserPrefs.userPushIndex++;
        UserPrefs.saveString(context, "User_Push_Index", "" + UserPrefs.userPushIndex);
        return UserPrefs.userPushIndex;
    }

    /**
     * Same scheme as nextPushIndex but under its own key, so the two sequences advance
     * independently. They share the class lock, so a call to one waits for a call to the other.
     */
    public static synchronized int nextPushRequestId(Context context) {
        if (UserPrefs.userPushRequestId < 1) {
            String t = UserPrefs.get(context, "User_Push_Request_Id");
            if (AppUtils.isBlank(t)) {
                UserPrefs.userPushRequestId = 1000;
            } else {
                UserPrefs.userPushRequestId = AppUtils.parseIntOrDefault(t);
            }
        }
        UserPrefs.userPushRequestId++;
        UserPrefs.saveString(context, "User_Push_Request_Id", "" + UserPrefs.userPushRequestId);
        return UserPrefs.userPushRequestId;
    }

    public static void setAdvertisementType(Context context, String AdvertisementType) {
        UserPrefs.saveString(context, "AdvertisementType", AdvertisementType);
    }

    public static void setLoadingBanner(Context context, String LoadingBanner) {
        UserPrefs.saveString(context, "LoadingBanner", LoadingBanner);
    }

    public static void setLoginPass(Context context, String loginPass) {
        UserPrefs.saveString(context, "LoginPass", loginPass);
    }

    public static void setLoginTimes(Context context, String loginTimes) {
        UserPrefs.saveString(context, "LoginTimes", loginTimes);
    }

    /**
     * The field is set first so getClientToken returns the new token without reading the file.
     */
    public static void setClientToken(Context context, String clientToken) {
        UserPrefs.clientToken = clientToken;
        UserPrefs.saveString(context, "Client_Token", clientToken);
    }

    public static void setClientOpenId(Context context, String clientOpenId) {
        UserPrefs.saveString(context, "Client_OpenId", clientOpenId);
    }

    public static void setUserIndexCityId(Context context, String UserIndexCityId) {
        UserPrefs.userIndexCityId = UserIndexCityId;
        UserPrefs.saveString(context, "UserIndexCityId", UserIndexCityId);
    }

    public static void setUserIndexCityName(Context context, String UserIndexCityNm) {
        UserPrefs.saveString(context, "UserIndexCityNm", UserIndexCityNm);
    }

    /**
     * Also replaces the "-1" placeholder that getUserId caches when no id is stored.
     */
    public static void setUserId(Context context, String userId) {
        UserPrefs.userId = userId;
        UserPrefs.saveString(context, "User_Id", userId);
    }

    public static void setUserCityCode(Context context, String userCityCode) {
        UserPrefs.saveString(context, "UserCityCode", userCityCode);
    }

    public static void setUserName(Context context, String userName) {
        UserPrefs.userName = userName;
        UserPrefs.saveString(context, "User_Nm", userName);
    }

    public static void setNotLoginType(Context context, String notLoginType) {
        UserPrefs.saveString(context, "NotLoginType", notLoginType);
    }

    public static void setBorrowdayAdvanceSalaryUrl(Context context, String borrowdaylUrl) {
        UserPrefs.saveString(context, "borrowday_advance_salary_url", borrowdaylUrl);
    }

    public static void setEntAdvertisementId(Context context, String EntAdvertisementId) {
        UserPrefs.saveString(context, "EntAdvertisementID", EntAdvertisementId);
    }

    public static void setUserPhone(Context context, String userPhone) {
        UserPrefs.userPhone = userPhone;
        UserPrefs.saveString(context, "User_Phone", userPhone);
    }

    public static void setAlipayUserName(Context context, String alipayUserName) {
        UserPrefs.alipayUserName = alipayUserName;
        UserPrefs.saveString(context, "alipay_user_name", alipayUserName);
    }

    public static void setAlipayUserTrueName(Context context, String alipayUserTrueName) {
        UserPrefs.alipayUserTrueName = alipayUserTrueName;
        UserPrefs.saveString(context, "alipay_user_true_name", alipayUserTrueName);
    }

    public static void setUserPhotoUrl(Context context, String userPhotoUrl) {
        UserPrefs.userPhotoUrl = userPhotoUrl;
        UserPrefs.saveString(context, "UserPhotoUrl", userPhotoUrl);
    }

    public static void setChallenge(Context context, String challenge) {
        UserPrefs.saveString(context, "challenge", challenge);
    }

    public static void setWithdrawNotice(Context context, String withdrawNotice) {
        UserPrefs.saveString(context, "WithdrawNotice", withdrawNotice);
    }

    public static void setAvatar(Context context, String avatar) {
        UserPrefs.saveString(context, "avatar", avatar);
    }

    public static void setPhoneOaid(Context context, String phoneOaid) {
        UserPrefs.saveString(context, "phone_oaid", phoneOaid);
    }

    public static void setImToken(Context context, String imToken) {
        UserPrefs.imToken = imToken;
        UserPrefs.saveString(context, "im_token", imToken);
    }

    public static void setAccessToken(Context context, String accessToken) {
        UserPrefs.saveString(context, "Access_Token", accessToken);
    }

    public static void setPubKeyExp(Context context, String pubKeyExp) {
        UserPrefs.saveString(context, "pub_key_exp", pubKeyExp);
    }

    public static void setPubKeyModulus(Context context, String pubKeyModulus) {
        UserPrefs.saveString(context, "pub_key_modulus", pubKeyModulus);
    }

    public static void setShareUrl(Context context, String shareUrl) {
        UserPrefs.saveString(context, "shareUrl", shareUrl);
    }

    public static void setActivieCityName(Context context, String activieCityName) {
        UserPrefs.saveString(context, "activie_city_name", activieCityName);
    }

    public static void setActivieCityNo(Context context, String activieCityNo) {
        UserPrefs.saveString(context, "activie_city_no", activieCityNo);
    }

    /**
     * Stored as an int, unlike most keys here, and read back by getLoginPopAgreement through
     * getInt.
     */
    public static void setLoginPopAgreement(Context context, int loginPopAgreement) {
        UserPrefs.putInt(context, "login_pop_agreement", loginPopAgreement);
    }

    /**
     * The flag is saved as the strings "true" and "false", not as a boolean, and is read back
     * through get. Setting the field here means isBanMsgListTips need not read the file again.
     */
    public static void setBanMsgListTips(Context context, boolean isBanMsgListTips) {
        if (isBanMsgListTips) {
            UserPrefs.saveString(context, "IsBanMsgListTips", "true");
            UserPrefs.isBanMsgListTips = "true";
        } else {
            UserPrefs.saveString(context, "IsBanMsgListTips", "false");
            UserPrefs.isBanMsgListTips = "false";
        }
    }

    /**
     * The field is set first and then the same string is written, so the cache and the file hold
     * identical text.
     */
    public static void setPersonalService(Context context, boolean isPersonalService) {
        if (isPersonalService) {
            UserPrefs.isPersonalService = "true";
        } else {
            UserPrefs.isPersonalService = "false";
        }
        UserPrefs.saveString(context, "IsPersonalService", UserPrefs.isPersonalService);
    }

    public static void setFirstOpenApp(Context context, String value) {
        UserPrefs.saveString(context, "first_open_app", value);
    }

    public static void setPostJiGuangPushId(Context context, String pushId) {
        UserPrefs.saveString(context, "postJiGuangPushId", pushId);
    }

    public static void setJiGuangPushId(Context context, String pushId) {
        UserPrefs.saveString(context, "JiGuangPushId", pushId);
    }

    public static void setPushSettings(Context context, String settings) {
        UserPrefs.saveString(context, "push_settings", settings);
    }

    //是否对用户禁用IM录用提示框
    public static void setBanImRecruitTips(Context context, boolean isBanImRecruitTips) {
        // Only the file is written; isBanImRecruitTips reads the file on every call, so no cached
        // field needs updating.
        if (isBanImRecruitTips) {
            UserPrefs.saveString(context, "IsBanImRecruitTips", "true");
        } else {
            UserPrefs.saveString(context, "IsBanImRecruitTips", "false");
        }
    }

    //是否只使用浏览器打开
    public static void setOnlyBrowser(Context context, boolean isOnlyBrowser) {
        // Boolean-typed key; reading it back needs hasPrefFlag or getBoolean with
        // "is_only_browser".
        UserPrefs.saveBoolean(context, "is_only_browser", isOnlyBrowser);
    }

    //是否对用户的微信进行对外开放
    public static void setUserOpenWeiXin(Context context, boolean isUserOpenWeiXin) {
        if (isUserOpenWeiXin) {
            UserPrefs.userOpenWeiXin = "true";
        } else {
            UserPrefs.userOpenWeiXin = "false";
        }
        UserPrefs.saveString(context, "isUserOpenWeiXin", UserPrefs.userOpenWeiXin);
    }

    //是否对用户禁用申请IM结果提示框
    public static void setBanImApplyTips(Context context, boolean isBanImApplyTips) {
        if (isBanImApplyTips) {
            UserPrefs.saveString(context, "IsBanImApplyTips", "true");
        } else {
            UserPrefs.saveString(context, "IsBanImApplyTips", "false");
        }
    }

    /**
     * Always stores true; isSelectedUserIndexCityId reads the same boolean key with a default of
     * false.
     */
    public static void setSelectedUserIndexCityId(Context context) {
        UserPrefs.saveBoolean(context, "isSelectedUserIndexCityId", true);
    }

    /**
     * Field and file are written together; getWapIndexUrl only falls back to the server URL when
     * both are empty.
     */
    public static void setWapIndexUrl(Context context, String wapIndexUrl) {
        UserPrefs.wapIndexUrl = wapIndexUrl;
        UserPrefs.saveString(context, "zhai_task_wap_index_url", wapIndexUrl);
    }

    /**
     * Kept as decimal text, and getFunVersion parses it back with parseIntOrDefault.
     */
    public static void setFunVersion(Context context, int mFunVersion) {
        UserPrefs.saveString(context, "mFunVersion", "" + mFunVersion);
    }

    /**
     * For login types "4", "5" and "6", the saved login password is cleared to "" and the type is
     * also recorded as the last login type. Other types leave both keys as they were.
     */
    public static void setLoginType(Context context, String loginType) {
        if ("4".equals(loginType) || "5".equals(loginType) || "6".equals(loginType)) {
            UserPrefs.setLoginPass(context, "");
            UserPrefs.setUserLastLoginType(context, loginType);
        }
        UserPrefs.loginType = loginType;
        UserPrefs.saveString(context, "LoginType", loginType);
        // LoginType is already saved by this point, so anything these checks read from the
        // preferences sees the new type. When neither check matches, NotLoginType keeps its old
        // value.
        if (LoginHelper.isRalvoNiaUser(context)) {
            UserPrefs.setNotLoginType(context, "2");
        } else if (LoginHelper.isEntUser(context)) {
            UserPrefs.setNotLoginType(context, "3");
        }
    }

    public static String getActivieCityNo(Context context) {
        String key = "activie_city_no";
        return UserPrefs.get(context, key);
    }

    public static String getActivieCityName(Context context) {
        String key = "activie_city_name";
        return UserPrefs.get(context, key);
    }

    /**
     * An empty cached field triggers a reload, so after a reload that finds "" the file is read
     * again on every call.
     */
    public static String getUserIndexCityId(Context context) {
        if (StringUtil.isEmpty(UserPrefs.userIndexCityId)) {
            UserPrefs.userIndexCityId = UserPrefs.get(context, "UserIndexCityId");
        }
        return UserPrefs.userIndexCityId;
    }

    public static String getUserIndexCityName(Context context) {
        String key = "UserIndexCityNm";
        return UserPrefs.get(context, key);
    }

    public static String getUserLastLoginType(Context context) {
        String key = "UserLastLoginType";
        return UserPrefs.get(context, key);
    }

    public static String getUserLocationCityName(Context context) {
        return UserPrefs.get(context, "User_LocationCityName");
    }

    /**
     * 弹窗广告已弹出的次数，按广告 id 分别记录
     */
    public static int getAdPopupCount(Context context, String adId) {
        // The key is AdPopupCount_ followed by the id, for example "AdPopupCount_7" for id "7", so
        // each ad keeps its own int count starting at 0.
        return UserPrefs.getInt(context, "AdPopupCount_" + adId);
    }

    public static void setAdPopupCount(Context context, String adId, int count) {
        UserPrefs.putInt(context, "AdPopupCount_" + adId, count);
    }

    /**
     * A blank stored value falls back to "211", which parses to 211. A non-numeric stored value
     * makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public static int getUserLocationCityId(Context context) {
        String key = "User_LocationCityId";
        String userLocationCityId = UserPrefs.get(context, key);
        return Integer.parseInt(AppUtils.isBlank(userLocationCityId) ? "211" : userLocationCityId);
    }

    /**
     * The fallback "0591" is returned but not saved, and the result stays a String so that its
     * leading zero is kept.
     */
    public static String getUserCityCode(Context context) {
        String code = UserPrefs.get(context, "UserCityCode");
        if (StringUtil.isEmpty(code)) {
            code = "0591";
        }
        return code;
    }

    public static String getLatitude(Context context) {
        String key = "Latitude";
        return UserPrefs.get(context, key);
    }

    public static String getLongitude(Context context) {
        String key = "Longitude";
        return UserPrefs.get(context, key);
    }

    public static String getAvatar(Context context) {
        String key = "avatar";
        return UserPrefs.get(context, key);
    }

    public static String getLoginTimes(Context context) {
        String key = "LoginTimes";
        return UserPrefs.get(context, key);
    }

    public static String getClientOpenId(Context context) {
        String key = "Client_OpenId";
        return UserPrefs.get(context, key);
    }

    public static String getChallenge(Context context) {
        String key = "challenge";
        return UserPrefs.get(context, key);
    }

    public static String getMAddress(Context context) {
        String key = "mAddress";
        return UserPrefs.get(context, key);
    }

    public static String getAdvertisementType(Context context) {
        String key = "AdvertisementType";
        return UserPrefs.get(context, key);
    }

    public static String getLoadingBanner(Context context) {
        String key = "LoadingBanner";
        return UserPrefs.get(context, key);
    }

    public static String getLoginPass(Context context) {
        String key = "LoginPass";
        return UserPrefs.get(context, key);
    }

    public static String getAlipayUserName(Context context) {
        if (StringUtil.isEmpty(UserPrefs.alipayUserName)) {
            UserPrefs.alipayUserName = UserPrefs.get(context, "alipay_user_name");
        }
        return UserPrefs.alipayUserName;
    }

    public static String getAlipayUserTrueName(Context context) {
        if (StringUtil.isEmpty(UserPrefs.alipayUserTrueName)) {
            UserPrefs.alipayUserTrueName = UserPrefs.get(context, "alipay_user_true_name");
        }
        return UserPrefs.alipayUserTrueName;
    }

    public static String getAliJson(Context context) {
        if (StringUtil.isEmpty(UserPrefs.aliJson)) {
            UserPrefs.aliJson = UserPrefs.get(context, "ali_json");
        }
        return UserPrefs.aliJson;
    }

    /**
     * Unlike the setters' fields, an empty name is read from the file again on each call until a
     * non-empty one is stored.
     */
    public static String getUserName(Context context) {
        if (StringUtil.isNotEmpty(UserPrefs.userName)) {
            return UserPrefs.userName;
        }
        UserPrefs.userName = UserPrefs.get(context, "User_Nm");
        return UserPrefs.userName;
    }

    /**
     * The stored URL, or the server URL when none is stored, gets the account as loginCode. The
     * separator depends on whether a query string already exists: "page" becomes
     * "page?loginCode=ACC", and "page?a=1" becomes "page?a=1&loginCode=ACC".
     */
    public static String getBorrowdayAdvanceSalaryUrl(Context context) {
        String url = UserPrefs.get(context, "borrowday_advance_salary_url");
        if (StringUtil.isEmpty(url)) {
            url = ServerAddress.getServerUrl();
        }
        if (url.indexOf("?") == -1) {
            url += "?loginCode=" + UserPrefs.getUserAccount(context);
        } else {
            url += "&loginCode=" + UserPrefs.getUserAccount(context);
        }
        return url;
    }

    /**
     * When no id is stored, "-1" is cached in the field and returned on later calls; only
     * setUserId replaces it within this process.
     */
    public static String getUserId(Context context) {
        if (StringUtil.isNotEmpty(UserPrefs.userId)) {
            return UserPrefs.userId;
        }
        UserPrefs.userId = UserPrefs.get(context, "User_Id");
        if (AppUtils.isBlank(UserPrefs.userId)) {
            UserPrefs.userId = "-1";
        }
        return UserPrefs.userId;
    }

    public static String getNotLoginType(Context context) {
        String key = "NotLoginType";
        return UserPrefs.get(context, key);
    }

    public static String getPhoneOaid(Context context) {
        String key = "phone_oaid";
        return UserPrefs.get(context, key);
    }

    public static String getClientToken(Context context) {
        if (StringUtil.isEmpty(UserPrefs.clientToken)) {
            UserPrefs.clientToken = UserPrefs.get(context, "Client_Token");
        }
        return UserPrefs.clientToken;
    }

    public static String getSessionId(Context context) {
        if (StringUtil.isEmpty(UserPrefs.sessionId)) {
            UserPrefs.sessionId = UserPrefs.get(context, "sessionId");
        }
        return UserPrefs.sessionId;
    }

    public static String getJiGuangPushId(Context context) {
        return UserPrefs.get(context, "JiGuangPushId");
    }

    public static String getPushSettings(Context context) {
        return UserPrefs.get(context, "push_settings");
    }

    public static int getLoginPopAgreement(Context context) {
        return UserPrefs.getInt(context, "login_pop_agreement");
    }

    public static String getPubKeyModulus(Context context) {
        String key = "pub_key_modulus";
        return UserPrefs.get(context, key);
    }

    public static String getPubKeyExp(Context context) {
        String key = "pub_key_exp";
        return UserPrefs.get(context, key);
    }

    public static String getNewWithdrawNotice(Context context) {
        String key = "NewWithdrawNotice";
        return UserPrefs.get(context, key);
    }

    /**
     * The field is assigned here without the class prefix, but it is the same static loginType
     * that setLoginType writes.
     */
    public static String getLoginType(Context context) {
        if (StringUtil.isEmpty(UserPrefs.loginType)) {
            loginType = UserPrefs.get(context, "LoginType");
        }
        return UserPrefs.loginType;
    }

    public static String getFirstOpenApp(Context context) {
        String key = "first_open_app";
        return UserPrefs.get(context, key);
    }

    public static String getLastVersionNo(Context context) {
        String key = "LastVersionNo";
        return UserPrefs.get(context, key);
    }

    public static String getDynamicPassword(Context context) {
        if (StringUtil.isEmpty(UserPrefs.dynamicPassword)) {
            UserPrefs.dynamicPassword = UserPrefs.get(context, "dynamic_password");
        }
        return UserPrefs.dynamicPassword;
    }

    public static String getUserPhone(Context context) {
        if (StringUtil.isEmpty(UserPrefs.userPhone)) {
            UserPrefs.userPhone = UserPrefs.get(context, "User_Phone");
        }
        return UserPrefs.userPhone;
    }

    public static String getUserAccount(Context context) {
        if (StringUtil.isEmpty(UserPrefs.userAccount)) {
            UserPrefs.userAccount = UserPrefs.get(context, "User_Account");
        }
        return UserPrefs.userAccount;
    }

    public static String getUserPhotoUrl(Context context) {
        if (StringUtil.isNotEmpty(UserPrefs.userPhotoUrl)) {
            return UserPrefs.userPhotoUrl;
        }
        UserPrefs.userPhotoUrl = UserPrefs.get(context, "UserPhotoUrl");
        return UserPrefs.userPhotoUrl;
    }

    /**
     * The server URL fallback is kept in the field but not written to the file, so a new process
     * resolves it again.
     */
    public static String getWapIndexUrl(Context context) {
        if (StringUtil.isNotEmpty(UserPrefs.wapIndexUrl)) {
            return UserPrefs.wapIndexUrl;
        }
        UserPrefs.wapIndexUrl = UserPrefs.get(context, "zhai_task_wap_index_url");
        if (StringUtil.isEmpty(UserPrefs.wapIndexUrl)) {
            UserPrefs.wapIndexUrl = ServerAddress.getServerUrl();
        }
        return UserPrefs.wapIndexUrl;
    }

    public static String getShareUrl(Context context) {
        String key = "shareUrl";
        return UserPrefs.get(context, key);
    }

    public static String getWhoSawMeTip(Context context) {
        String key = "whoSawMeTip";
        return UserPrefs.get(context, key);
    }

    /**
     * A stored ChannelExchangeId wins; otherwise the channel read from the package is used, so the
     * result is never empty.
     */
    public static String getChannelExchangeId(Context context) {
        String key = "ChannelExchangeId";
        String channel = UserPrefs.get(context, key);
        if (TextUtils.isEmpty(channel)) {
            channel = UserPrefs.getChannel(context);
        }
        return channel;
    }

    public static String getDataVersion(Context context) {
        return UserPrefs.get(context, "DataVersion");
    }

    public static void setUserInfo(Context context, String userInfo) {
        UserPrefs.saveString(context, "UserInfo", userInfo == null ? "" : userInfo);
    }

    public static String getShowBindWeChatDialogTag(Context context) {
        String key = "ShowBindWeChatDialogTag";
        return UserPrefs.get(context, key);
    }

    public static String getUserAdCode(Context context) {
        String key = "UserAdCode";
        return UserPrefs.get(context, key);
    }

    public static String getAccessToken(Context context) {
        String key = "Access_Token";
        return UserPrefs.get(context, key);
    }

    public static int getFunVersion(Context context) {
        String key = "mFunVersion";
        String funVersion = UserPrefs.get(context, key);
        return AppUtils.parseIntOrDefault(funVersion);
    }

    /**
     * The result is cached in channelCache. Since readChannel always returns a non-empty value,
     * the try block only guards against a failure in that call.
     */
    public static String getChannel(Context context) {
        if (StringUtil.isNotEmpty(UserPrefs.channelCache)) {
            return UserPrefs.channelCache;
        }
        try {
            UserPrefs.channelCache = readChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserPrefs.channelCache;
    }

    /**
     * ChannelReaderUtil reads the channel written into the installed package. If that fails or
     * finds nothing, the fixed name "tengxun3" is used and cached for the rest of the process.
     */
    public static String readChannel(Context context) {
        if (!TextUtils.isEmpty(UserPrefs.channel)) {
            return UserPrefs.channel;
        }
        try {
            UserPrefs.channel = ChannelReaderUtil.getChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(UserPrefs.channel)) {
            UserPrefs.channel = "tengxun3";
        }
        return UserPrefs.channel;
    }

    /**
     * Reads UMENG_KEY from the application's manifest meta-data. Any failure, such as having no
     * meta-data bundle, is caught and printed, and null is returned.
     */
    public static String getUmengKey(Context context) {
        if (!TextUtils.isEmpty(UserPrefs.umengKey)) {
            return umengKey;
        }
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object key = bundle.get("UMENG_KEY");
            if (key != null) {
                UserPrefs.umengKey = key.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UserPrefs.umengKey;
    }

    //是否含有标识符
    public static boolean hasPrefFlag(Context context, String flag) {
        // The flag must have been written as a boolean, for example by saveBoolean; a missing flag
        // reads as false.
        return UserPrefs.getBoolean(context, flag, false);
    }

    //仅在首次检查时对兼客用户返回true
    public static boolean shouldShowEntTip(Context context) {
        // Users who still need to log in get false without the key being marked, so the check
        // happens again after login. The first check after that marks TipSwitchEnt for every user
        // but returns true only for the user type that isRalvoNiaUser accepts; later checks return
        // false.
        if (context == null) {
            return false;
        }
        if (LoginHelper.needLogin(context)) {
            return false;
        }
        String tipEnt = UserPrefs.get(context, "TipSwitchEnt");
        if (AppUtils.isBlank(tipEnt)) {
            if (LoginHelper.isRalvoNiaUser(context)) {
                markTipSwitchEnt(context);
                return true;
            } else {
                markTipSwitchEnt(context);
                return false;
            }
        } else {
            return false;
        }
    }

    private static void markTipSwitchEnt(Context context) {
        UserPrefs.saveString(context, "TipSwitchEnt", "true");
    }

    /**
     * get maps a missing key to "", so both a missing key and one stored as "" count as unset.
     */
    public static boolean isMeCenterGuideUnset(Context context) {
        String key = "MeCenterGuide";
        String meCenterGuide = UserPrefs.get(context, key);
        return "".equals(meCenterGuide);
    }

    //用户是否开通了微信对外开放
    public static boolean isUserOpenWeiXin(Context context) {
        // Reloads while the field is empty and compares with "true", so a missing key means false.
        if (StringUtil.isEmpty(UserPrefs.userOpenWeiXin)) {
            UserPrefs.userOpenWeiXin = UserPrefs.get(context, "isUserOpenWeiXin");
        }
        return "true".equals(UserPrefs.userOpenWeiXin);
    }

    //是否对用户禁用申请IM结果提示框
    public static boolean isBanImApplyTips(Context context) {
        String key = "IsBanImApplyTips";
        String isBanImApplyTips = UserPrefs.get(context, key);
        return "true".equals(isBanImApplyTips);
    }

    //是否对用户禁用IM录用提示框
    public static boolean isBanImRecruitTips(Context context) {
        String key = "IsBanImRecruitTips";
        String isBanImRecruitTips = UserPrefs.get(context, key);
        return "true".equals(isBanImRecruitTips);
    }

    //是否对用户禁用消息列表提示框
    public static boolean isBanMsgListTips(Context context) {
        // get never returns null, so after the first call the field holds at least "" and the file
        // is not read again in this process.
        if (UserPrefs.isBanMsgListTips == null) {
            UserPrefs.isBanMsgListTips = UserPrefs.get(context, "IsBanMsgListTips");
        }
        return "true".equals(UserPrefs.isBanMsgListTips);
    }

    //是否是个人服务
    public static boolean isPersonalService(Context context) {
        if (StringUtil.isEmpty(UserPrefs.isPersonalService)) {
            UserPrefs.isPersonalService = UserPrefs.get(context, "IsPersonalService");
        }
        return "true".equals(UserPrefs.isPersonalService);
    }

    public static boolean isAbleToPostJIGuangId(Context context) {
        // Reads the string that setPostJiGuangPushId stored; only the exact text "true" enables
        // posting.
        return "true".equals(UserPrefs.get(context, "postJiGuangPushId"));
    }

    public static boolean isSelectedUserIndexCityId(Context context) {
        return UserPrefs.getBoolean(context, "isSelectedUserIndexCityId", false);
    }

    /**
     * A banner counts as valid only if one is stored and AppUtils.isFileCached accepts it with the
     * 720 and 1280 arguments.
     */
    public static boolean isBannerSizeValid(Context context) {
        String banner = UserPrefs.getLoadingBanner(context);
        if (StringUtil.isEmpty(banner)) {
            return false;
        }
        if (!AppUtils.isFileCached(banner, 720, 1280)) {
            return false;
        }
        return true;
    }

    public static int getAcctAmount(Context context) {
        String acctAmount = get(context, "AcctAmount");
        if (StringUtil.isEmpty(acctAmount)) {
            return 0;
        }
        return AppUtils.parseIntOrDefault(acctAmount);
    }

    /**
     * An empty stored value gives 0 before any parsing; otherwise parsing goes to
     * parseIntOrDefault.
     */
    public static int getAlipaySingleWithdrawMinLimit(Context context) {
        String alipaySingleWithdrawMinLimit = get(context, "alipay_sigle_withdraw_min_limit");
        if (StringUtil.isEmpty(alipaySingleWithdrawMinLimit)) {
            return 0;
        }
        return AppUtils.parseIntOrDefault(alipaySingleWithdrawMinLimit);
    }

    public static int getWeChatSingleWithdrawMinLimit(Context context) {
        String weChatSingleWithdrawMinLimit = get(context, "WeChat_sigle_withdraw_min_limit");
        if (StringUtil.isEmpty(weChatSingleWithdrawMinLimit)) {
            return 0;
        }
        return AppUtils.parseIntOrDefault(weChatSingleWithdrawMinLimit);
    }

    /**
     * Uses the same date-prefixed key as setIntoJobDetailTimes, so only today's count is seen. A
     * non-numeric stored value makes Integer.parseInt throw NumberFormatException.
     */
    public static int getIntoJobDetailTimes(Context context) {
        String date = DateUtil.formatDate(System.currentTimeMillis(), "yyyy/MM/dd");
        String times = UserPrefs.get(context, date + "IntoJobDetailTimes");
        if (StringUtil.isNotEmpty(times)) {
            return Integer.parseInt(times);
        }
        return 0;
    }

}
