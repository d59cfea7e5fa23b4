// Stand-in for NetEase NIM SDK: a chat message (the stand-in's implementation is
// com.netease.nimlib.standin.NimMessage).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Message accessors that NimMessage implements; content, attachment, status and the remote and
 * local extension maps can be changed after creation.
 */
public interface IMMessage extends Serializable {
    String getUuid();

    boolean isTheSame(IMMessage message);

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getFromNick();

    MsgTypeEnum getMsgType();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    long getTime();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> extension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> extension);
}
