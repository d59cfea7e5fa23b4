/*
 * Presenter over JobApiImpl: loadWhoSawMe fetches one page of employer views and hands its content
 * to the view, and openRefreshResume wraps the refresh request in the loading dialog; both show
 * the server's or the exception's message on failure.
 */
package com.altato;

import android.content.Context;

import com.albevan.nim.uikit.ralvonia.common.entity.IMEntListInfo;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

/**
 * Which employers viewed the resume (a page at a time), and refreshing the resume.
 */
public class WhoSawMePresenter extends BasePresenter<JobApi, WhoSawMeView> {

    public WhoSawMePresenter(WhoSawMeView view) {
        super(view);
        // Set after super(view) so the model exists before any request is made.
        model = new JobApiImpl();
    }

    public void loadWhoSawMe(Context context, int pageIndex) {
        model.queryEntViewList(context, pageIndex, new ApiCallback<ApiResponse<IMEntListInfo>>() {
            @Override
            public void onSuccess(ApiResponse<IMEntListInfo> data) {
                // A reply that arrives but is not isSuccess shows its errMsg instead of the list.
                if (data.isSuccess()) {
                    view.showEntList(data.getContent());
                } else {
                    view.showMsg(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }

    public void openRefreshResume(Context context) {
        // Shown before the request; both callbacks close it before showing a message, so it closes
        // on a reply and on a failure alike.
        view.showDefaultLoadDialog();
        model.refreshResume(context, new ApiCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> data) {
                view.closeLoadDialog();
                // Success shows the fixed 简历已刷新 text, and a rejected reply shows the server's
                // errMsg.
                view.showMsg(data.isSuccess() ? "简历已刷新" : data.getErrMsg());
            }

            @Override
            public void onFailure(Throwable t) {
                view.closeLoadDialog();
                view.showMsg(t.getMessage());
            }
        }, view.bindAutoDispose());
    }
}
