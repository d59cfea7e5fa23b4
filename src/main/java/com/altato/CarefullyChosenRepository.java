/*
 * Serves the SystemNotificationApi calls for carefully chosen notifications: one reads stored
 * messages from the local IMDatabase and hands them to a RequestCallback, the other posts two ids
 * to the server through IMHelper. Both take an AutoDispose converter, so the caller's lifecycle
 * ends the work.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import cc.ralvonia.messagelibrary.IMHelper;

import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarefullyChosenRepository implements SystemNotificationApi{

    /**
     * Empty because the class holds no state; subscriptions are ended by the converters passed
     * into each call.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void loadSystemNotifications(Context context, RequestCallback listener, AutoDisposeConverter<List<SystemNotificationMessage>> life) {
        // Rows are filtered by the current session type code and user id; the query runs on the io
        // scheduler and each emitted list reaches listener.onSuccess on the main thread.
        IMDatabase.getInstance(context).getSystemNotificationMessageDao().getAllCarefullyChosencsFlowable(IMFacade.getSessionTypeCode(), IMFacade.getUserId(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(life)
                .subscribe(new Consumer<List<SystemNotificationMessage>>() {
                    @Override
                    public void accept(List<SystemNotificationMessage> systemNotificationMessages) throws Throwable {
                        listener.onSuccess(systemNotificationMessages);
                    }
                });
    }

    @Override
    public void fetchHistory(Context context, long carefullyChosencId, long configureId, RequestCallback listener, AutoDisposeConverter<ApiResponse> life) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request below is still sent with whatever
        // fields were put.
        try {
            jsonObject.put("carefully_chosenc_id", carefullyChosencId);
            jsonObject.put("configure_id", configureId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IMHelper.postRequest(context, "shijianke_carefullyChosencClickLog", jsonObject, listener, life);
    }
}
