/*
 * Loads the current user's system notifications from the Room table that ImSdkManager writes to,
 * filtered by account login type and user id. The query runs on the io scheduler, results arrive
 * on the main thread, and the subscription is bound to the caller's AutoDispose scope.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SystemNotificationDataSource implements SystemNotificationLoader {

    /**
     * Each emission of the flowable goes to callback.onSuccess, including later ones when the rows
     * change. An error goes to onFailure and ends the stream. Disposal is left to scope.
     */
    @Override
    public void loadNotifications(Context context, final ApiCallback callback, AutoDisposeConverter<List<SystemNotificationMessage>> scope) {
        IMDatabase.getInstance(context).getSystemNotificationMessageDao()
                .getAllSystemNotificationMessagesFlowable(IMFacade.getAccountLoginType(),
                        IMFacade.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(scope)
                .subscribe(new Consumer<List<SystemNotificationMessage>>() {
                    @Override
                    public void accept(List<SystemNotificationMessage> messages) throws Throwable {
                        callback.onSuccess(messages);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        callback.onFailure(throwable);
                    }
                });
    }

    /**
     * Nothing is released here; the subscription ends through the AutoDispose scope given to
     * loadNotifications.
     */
    @Override
    public void onDestroy() {

    }
}
