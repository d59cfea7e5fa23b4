// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): no Qiyu service is here. The user info
// given at sign-in is kept until logout; opening the service screen does nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static YSFUserInfo userInfo;

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
