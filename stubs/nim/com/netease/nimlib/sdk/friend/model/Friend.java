// Stand-in for NetEase NIM SDK: a friend entry.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public interface Friend extends Serializable {
    String getAccount();

    String getAlias();
}
