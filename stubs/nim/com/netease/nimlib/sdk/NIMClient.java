// Stand-in for NetEase NIM SDK: entry point. Services are singletons backed by the stand-in client core
// (com.netease.nimlib.standin.NimCore).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimCore;

public class NIMClient {

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().config(context, info, options);
    }

    public static void initSDK() {
        NimCore.get().initSDK();
    }

    public static <T> T getService(Class<T> clazz) {
        return NimCore.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        NimCore.get().notificationsOn = on;
    }
}
