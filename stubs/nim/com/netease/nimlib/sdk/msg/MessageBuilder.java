// Stand-in for NetEase NIM SDK: creates outgoing messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimMessage;

import java.io.File;

/**
 * Each factory calls NimMessage.outgoing with a fixed message type. Image and file messages get
 * fixed placeholder text plus an attachment built from the file, and the empty message is stamped
 * with the given time.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.tip, null, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.image, "[图片]", new ImageAttachment(file, displayName));
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.file, "[文件]", new FileAttachment(file, displayName));
    }

    /** A message that only marks a point in a session's history (for queryMessageListEx). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimMessage m = NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        m.setTime(time);
        return m;
    }
}
