/*
 * Loads the stored 精选 system notices through CarefullyChosenRepository and hands them to the view,
 * and reports a clicked item through the same repository. Both requests are tied to the view's
 * lifecycle through bindAutoDispose.
 */
package com.altato;

import android.content.Context;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.SystemNotificationMessage;

import java.util.List;

/**
 * The stored 精选 notices, and reporting which item was clicked.
 */
public class RecommendPresenter extends BasePresenter<SystemNotificationApi, RecommendView> {

    public RecommendPresenter(RecommendView view) {
        super(view);
        // Set after super, so this presenter always works with this repository.
        model = new CarefullyChosenRepository();
    }

    public void loadRecommendations(Context context) {
        model.loadSystemNotifications(context, new RequestCallback<List<SystemNotificationMessage>>() {
            @Override
            public void onSuccess(List<SystemNotificationMessage> list) {
                view.showRecommendations(list);
            }

            @Override
            public void onFailure(Throwable t) {
                // The failure's message is shown as it is and may be null.
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }

    public void reportItemClick(Context context, long carefullyChosencId, long configureId) {
        // Fire-and-forget: both outcomes are ignored, so a failed report leaves the screen
        // unchanged.
        model.fetchHistory(context, carefullyChosencId, configureId, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        }, view.bindAutoDispose());
    }
}
