/*
 * Holds process-wide static state: the current user, the activist and the config, network and
 * device facts, search and filter choices, and a server clock. getServerTime and setServerTime
 * guard the clock base with serverTimeLock. getSignParams builds the request signature map from
 * stored preferences and the package name.
 */
package com.altato;

import com.ixnotro.jkzhaopin.MyApplication;
import com.altato.user.entity.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class GlobalState {
    /**
     * Returns a new map on each call, so callers may add their own entries.
     */
    static public Map<String, String> getSignParams() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", UserPrefs.getAliJson(MyApplication.getInstance()));
        map.put("PackageName", MyApplication.getInstance().getPackageName());
        return map;
    }

    public static AppConfig currentUserInfo;
    public static ResumeDetail currentActivist;
    public static EnterpriseProfile appConfig;

    public static int networkType;
    public static String deviceId;
    public static int screenWidth;
    private static long serverTimeBase;
    public static long uptimeBase;
    public static boolean hasNetwork;
    public static boolean isBackground;
    public static final Object userLock = new Object();
    public static final Object serverTimeLock = new Object();

    public static String lastSearchKeyword = "";
    /** 职位列表筛选：选中的区域 id（-1 附近，-2 全城，0 未选）与工种 id（0 未选），筛选框写入、列表读取 */
    public static int addressAreaId;
    public static int jobTypeId;
    /** 微信授权回调的 code，由 WXEntryActivity 写入，登录/提现页取出后清空 */
    public static String wechatAuthCode = "";


    public static boolean isDebug;

    /**
     * Estimates server time as the last server base plus the local wall-clock time since
     * uptimeBase. For example, a base of 1,000,000, an uptimeBase of 500 and a current time of 800
     * give 1,000,300.
     */
    public static long getServerTime() {
        synchronized (GlobalState.serverTimeLock) {
            // A zero base means no server time has been set yet, so the local clock is used.
            if (GlobalState.serverTimeBase == 0L)
                return System.currentTimeMillis();
            return GlobalState.serverTimeBase + (System.currentTimeMillis() - GlobalState.uptimeBase);
        }
    }

    public static boolean initialized;

    public static void markInitialized() {
        initialized = true;
    }

    /**
     * Sets only the base; uptimeBase is a separate public field that this method does not touch.
     */
    public static void setServerTime(long l) {
        synchronized (GlobalState.serverTimeLock) {
            GlobalState.serverTimeBase = l;
        }
    }

}
