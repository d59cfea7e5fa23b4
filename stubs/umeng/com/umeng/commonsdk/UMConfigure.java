/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): the served SDK's classes fail the JVM's bytecode
 * verifier under Robolectric. An analytics service, not rebuilt: it keeps the settings it is given and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }
}
