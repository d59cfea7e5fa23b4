// Stand-in for NetEase NIM SDK: app-side source of user display data.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
