/*
 * Contract for loading system notification messages that reports through ApiCallback and ties the
 * list stream to an AutoDispose converter; implementations are also Destroyable.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

public interface SystemNotificationLoader extends Destroyable {

    void loadNotifications(Context context, ApiCallback apiCallback, AutoDisposeConverter<List<SystemNotificationMessage>> awaiter);
}
