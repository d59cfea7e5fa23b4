// Stand-in for NetEase NIM SDK: one row of the recent-contacts list, derived from a session's last message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    String getFromAccount();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();

    long getTag();

    void setTag(long tag);

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
