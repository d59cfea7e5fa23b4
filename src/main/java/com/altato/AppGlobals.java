/*
 * Process-wide static store for the login token, the application context and a notification
 * config. Setting a token also passes it to ChatFacade as the current account.
 */
package com.altato;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class AppGlobals {
    private static String token;
    private static Context context;
    private static StatusBarNotificationConfig notificationConfig;

    public static void clearToken(){
        token = null;
    }

    public static String getToken() {
        return token;
    }

    public static Context getAppContext() {
        return context;
    }

    public static void setToken(String token) {
        AppGlobals.token = token;
        ChatFacade.setCurrentAccount(token);
    }

    public static void init(Context _context) {
        // Keeps the application context rather than the one passed in, so a static field does not
        // hold an activity. getAppContext returns null until init has run.
        context = _context.getApplicationContext();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        AppGlobals.notificationConfig = notificationConfig;
    }
}
