package com.altato;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM account and token the server issued, kept in preferences so the SDK can log in again at start.
 */
public class ImCredentials {
    private static SharedPreferences prefs() {
        return AppGlobals.getAppContext().getSharedPreferences("im_credentials", Context.MODE_PRIVATE);
    }

    public static String getAccount() {
        return prefs().getString("account", "");
    }

    public static void setAccount(String account) {
        prefs().edit().putString("account", account).apply();
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }
}
