/*
 * Presenter of the common-words screen, backed by a CommonWordsApi it creates itself. Fetched
 * lists are written into Room on an IO thread, one row per user and session type. Order saves are
 * announced through an EventBus refresh event. Adds and edits keep a loading dialog open until the
 * reply arrives and release the view on success.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMCommonWordListRefreshEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.IMDatabase;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.CommonWordsBean;
import com.albevan.nim.uikit.ralvonia.common.roomdb.dao.CommonWordsDao;
import com.jalnovel.platform.stackclient.bean.ApiResponse;
import com.ralvonia.utillibrary.EventBusHelper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The common-words screen: the server's list goes into Room (which the screen watches); deleting one
 * (operation 3) asks the screen to load again; the order the user dragged them into is saved on leaving, and an
 * open chat then loads its words again.
 */
public class CommonWordsPresenter extends BasePresenter<CommonWordsApi, Releasable> {

    public CommonWordsPresenter(Releasable view) {
        super(view);
        // The model is built here rather than passed in, so every presenter has its own
        // CommonWordsApi.
        model = new CommonWordsApi();
    }

    public void requestCommonWords(Context context) {
        model.submitRequest(context, new ApiCallback<ApiResponse<IMCommonWordEntity>>() {
            @Override
            public void onSuccess(ApiResponse<IMCommonWordEntity> data) {
                // An error reply shows its message and leaves the stored list as it was.
                if (!data.isSuccess()) {
                    view.showMsg(data.getErrMsg());
                    return;
                }
                // The Room row is keyed by user id and session type code, so each pair keeps its
                // own list.
                String userId = UserPrefs.getUserId(context);
                String type = IMFacade.getSessionTypeCode();
                CommonWordsDao dao = IMDatabase.getInstance(context).getCommonWordsDao();
                // The database work runs on Schedulers.io() because Room does not allow queries on
                // the main thread by default.
                Completable.fromAction(() -> {
                    CommonWordsBean stored = dao.getCommonWords(userId, type);
                    // This is an upsert: a row is inserted the first time, and after that the
                    // existing row's list is replaced and updated.
                    if (stored == null) {
                        dao.insertCommonWords(new CommonWordsBean(userId, type, data.getContent().getAccount_common_words()));
                    } else {
                        stored.setList(data.getContent().getAccount_common_words());
                        dao.updateCommonWords(stored);
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }

            @Override
            public void onFailure(Throwable t) {
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }

    /** Saves the order of the user's common words (their ids, as a JSON array). */
    public void deleteCommonWord(Context context, String commonWordIdList, AutoDisposeConverter<Object> scope) {
        // The ids string is passed on as given. On success a list-refresh event goes out; a
        // failure is silently dropped.
        model.sendWithTag(context, commonWordIdList, new ApiCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> data) {
                EventBusHelper.getInstance().post(new IMCommonWordListRefreshEvent());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        }, scope);
    }

    public void addCommonWord(Context context, int operationType, int commonWordId, String commonWords) {
        view.showDefaultLoadDialog();
        // operationType 1 adds a word and 2 edits the word with commonWordId, as CommonWordsApi2
        // describes.
        model.sendMessage(context, operationType, commonWordId, commonWords, new ApiCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> data) {
                // The loading dialog is closed in both the success and the failure callback, so it
                // never stays open after a reply.
                view.closeLoadDialog();
                if (data.isSuccess()) {
                    // release() is called only on success. After a failed save the screen stays
                    // open and shows the error message.
                    view.release();
                } else {
                    view.showMsg(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.closeLoadDialog();
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }
}
