// Stand-in for NetEase NIM SDK: observers of the login state and of other clients.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);
}
