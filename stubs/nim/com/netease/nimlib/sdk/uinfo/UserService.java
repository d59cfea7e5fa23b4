// Stand-in for NetEase NIM SDK: public profiles of users, as the stand-in IM server holds them.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {
    NimUserInfo getUserInfo(String account);
}
