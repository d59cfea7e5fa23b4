/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): an analytics service, not rebuilt. Page and event
 * reports go nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
