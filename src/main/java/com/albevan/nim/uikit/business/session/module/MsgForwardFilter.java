package com.albevan.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Which messages may not be forwarded.
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
