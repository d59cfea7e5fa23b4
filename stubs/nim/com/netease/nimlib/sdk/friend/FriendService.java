// Stand-in for NetEase NIM SDK: the blacklist, kept by the stand-in IM server.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public interface FriendService {
    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isInBlackList(String account);

    List<String> getBlackList();
}
