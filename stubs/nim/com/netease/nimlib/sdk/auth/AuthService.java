// Stand-in for NetEase NIM SDK: login and logout against the stand-in IM server.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
