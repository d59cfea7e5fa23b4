/*
 * Keeps five unread counters in a singleton and posts an IMUpdateBadgerCountEvent after every
 * change. The event carries no numbers, so listeners read getTotalUnreadCount again. The fields
 * are not synchronised, and each setter posts even when the value does not change.
 */
package com.altato;

import com.albevan.nim.uikit.ralvonia.common.event.IMUpdateBadgerCountEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.ralvonia.utillibrary.EventBusHelper;

/**
 * The unread counts behind the message tab's badges: chats, system notices, 精选 and notices. Each change is
 * posted as an IMUpdateBadgerCountEvent.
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
        // The sum of all five counters: for example, 3 contacts, 2 chats and 1 notice give 6.
        return contactUnreadCount + chatUnreadCount + systemNotificationUnreadCount + elaborateRecommendUnreadCount + noticeUnreadCount;
    }

    public void setContactUnreadCount(int count) {
        contactUnreadCount = count;
        EventBusHelper.getInstance().post(new IMUpdateBadgerCountEvent());
    }

    public void setChatUnreadCount(int count) {
        chatUnreadCount = count;
        EventBusHelper.getInstance().post(new IMUpdateBadgerCountEvent());
    }

    public void setSystemNotificationUnreadCount(int count) {
        systemNotificationUnreadCount = count;
        EventBusHelper.getInstance().post(new IMUpdateBadgerCountEvent());
    }

    public void setElaborateRecommendUnreadCount(int count) {
        elaborateRecommendUnreadCount = count;
        EventBusHelper.getInstance().post(new IMUpdateBadgerCountEvent());
    }

    public void setNoticeUnreadCount(int count) {
        noticeUnreadCount = count;
        EventBusHelper.getInstance().post(new IMUpdateBadgerCountEvent());
    }

    public void onUnreadCountChanged(int count) {
        // An incoming count replaces the contact counter; it is not added to it.
        setContactUnreadCount(count);
    }

    /** The chats' unread count as the SDK has it. */
    public void initUnreadCount() {
        // Fills the contact counter from the SDK's total unread count, which also posts the badge
        // event.
        setContactUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    public void onLoggedIn() {
        // On login the counter is refreshed from the SDK.
        initUnreadCount();
    }
}
