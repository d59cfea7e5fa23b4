// Stand-in for NetEase NIM SDK: a user's profile with its extension map (the app keeps "account_id" there).
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    Map<String, Object> getExtensionMap();

    String getExtension();
}
