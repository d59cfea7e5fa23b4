package com.albevan.nim.uikit.business.recent;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the app decides for the recent-contacts list.
 */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** The line shown for a custom message, or null for its content text. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** The line shown for a tip message, or null for its content text. */
    String getDigestOfTipMsg(RecentContact recent);

    void onStickTop(RecentContact recent, View view, int position);

    void onDelClick(RecentContact recent, View view, int position);
}
