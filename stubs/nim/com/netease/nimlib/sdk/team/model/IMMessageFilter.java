// Stand-in for NetEase NIM SDK: decides whether an incoming message is dropped.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
