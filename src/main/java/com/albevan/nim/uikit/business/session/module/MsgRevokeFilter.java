package com.albevan.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Which messages may not be revoked.
 */
public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
