/*
 * Presenter that loads the stored notices from a SystemNotificationDataSource and passes the list
 * to showSystemNotices, or the failure's message to showMsg.
 */
package com.altato;

import android.content.Context;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * The stored system notices of the logged-in user (系统通知), kept up to date as new ones arrive.
 */
public class SystemNoticePresenter extends BasePresenter<SystemNotificationLoader, SystemNoticeView> {

    public SystemNoticePresenter(SystemNoticeView view) {
        super(view);
        // Assigned after super(view) so the model exists before loadSystemNotices is called.
        model = new SystemNotificationDataSource();
    }

    public void loadSystemNotices(Context context) {
        model.loadNotifications(context, new ApiCallback<List<SystemNotificationMessage>>() {
            @Override
            public void onSuccess(List<SystemNotificationMessage> list) {
                view.showSystemNotices(list);
            }

            @Override
            public void onFailure(Throwable t) {
                // An exception without a message passes null to showMsg.
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }
}
