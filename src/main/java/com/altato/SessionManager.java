package com.altato;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * The unread counts behind the message tab's badges: chats, system notices, 精选 and notices.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private int contactUnreadCount;
    private int chatUnreadCount;
    private int systemNotificationUnreadCount;
    private int elaborateRecommendUnreadCount;
    private int noticeUnreadCount;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** All unread items together. */
    public int getTotalUnreadCount() {
        return contactUnreadCount + chatUnreadCount + systemNotificationUnreadCount + elaborateRecommendUnreadCount + noticeUnreadCount;
    }

    public void setContactUnreadCount(int count) {
        contactUnreadCount = count;
    }

    public void setChatUnreadCount(int count) {
        chatUnreadCount = count;
    }

    public void setSystemNotificationUnreadCount(int count) {
        systemNotificationUnreadCount = count;
    }

    public void setElaborateRecommendUnreadCount(int count) {
        elaborateRecommendUnreadCount = count;
    }

    public void setNoticeUnreadCount(int count) {
        noticeUnreadCount = count;
    }

    public void onUnreadCountChanged(int count) {
        setContactUnreadCount(count);
    }

    /** The chats' unread count as the SDK has it. */
    public void initUnreadCount() {
        setContactUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    public void onLoggedIn() {
        initUnreadCount();
    }
}
