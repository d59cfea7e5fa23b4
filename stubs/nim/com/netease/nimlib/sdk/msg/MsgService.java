// Stand-in for NetEase NIM SDK: sending, storing and querying messages and recent contacts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

/**
 * Message, history, recent-contact and unread-count operations. The asynchronous ones return
 * futures, while the Block-suffixed queries return their results directly. The two
 * chatting-account constants are "all" and null.
 */
public interface MsgService {
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void updateIMMessage(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    void deleteRecentContact(RecentContact recent);

    void updateRecent(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
}
