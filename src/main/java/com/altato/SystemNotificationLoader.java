package com.altato;

import android.content.Context;

import autodispose2.i;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * Loaded notifications are delivered through the awaiter; Destroyable lets the owner release the
 * loader.
 */
public interface SystemNotificationLoader extends Destroyable {

    void loadNotifications(Context context, ApiCallback apiCallback, i<List<SystemNotificationMessage>> awaiter);
}
