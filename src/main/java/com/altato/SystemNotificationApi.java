/*
 * Interface, also Destroyable, for loading the stored notices and fetching history; each call
 * takes a Context, a RequestCallback and an AutoDispose converter typed to its result.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import java.util.List;

/**
 * The 精选 notices: the stored ones, and reporting a click on one.
 */
public interface SystemNotificationApi extends Destroyable {
    void loadSystemNotifications(Context context, RequestCallback listener, AutoDisposeConverter<List<SystemNotificationMessage>> life);

    /**
     * Both ids go through as given; life is typed to ApiResponse here but to the notice list in
     * loadSystemNotifications.
     */
    void fetchHistory(Context context, long carefullyChosencId, long configureId, RequestCallback listener, AutoDisposeConverter<ApiResponse> life);
}
