/*
 * Sends one common-word submission through RemoteRepository and reports the outcome to the view.
 */
package com.altato;

import android.content.Context;

import com.jalnovel.platform.stackclient.bean.ApiResponse;

public class SubmitPresenter extends BasePresenter<CommonWordsApi2, AddCommonWordView> {
    public SubmitPresenter(AddCommonWordView v) {
        super(v);
        model = new RemoteRepository();
    }

    public void submit(Context context, int sourceType, int pageType, String content) {
        // The loading dialog opened here is closed in both callbacks before any message is shown.
        view.showDefaultLoadDialog();
        model.addCommonWord(context, sourceType, pageType, content, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                view.closeLoadDialog();
                // A delivered response can still report failure, in which case its error message
                // goes to the view instead of onSubmitSuccess.
                if (data.isSuccess()) {
                    view.onSubmitSuccess();
                } else {
                    view.showMsg(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.closeLoadDialog();
                // A null throwable closes the dialog without showing any message.
                if (throwable != null) {
                    view.showMsg(throwable.getMessage());
                }
            }
        }, view.bindAutoDispose());
    }
}
