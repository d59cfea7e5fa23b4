/*
 * Asks the server for the account's third-party binding info and tells the view whether to show
 * the WeChat notice prompt. The view gets onRequestFinished after every reply, on success or on
 * failure, so it can stop loading either way.
 */
package com.altato;

import android.content.Context;

import com.albevan.nim.uikit.IMFacade;
import com.google.gson.JsonObject;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import org.json.JSONObject;

/**
 * The messages tab: whether to offer binding WeChat notices (shown until the account is bound).
 */
public class IMMessagePresenter extends BasePresenter<Object, IMMessageView> {

    public IMMessagePresenter(IMMessageView view) {
        super(view);
    }

    public void checkWeChatNoticeBinding(Context context) {
        // bindAutoDispose supplies the AutoDispose scope for the request, and
        // ImHostBridge.asyncPost applies it with Observable.to.
        IMFacade.asyncPost(context, "shijianke_getAccountThirdPlatBindInfo", new JSONObject(), new ApiCallback<ApiResponse<JsonObject>>() {
            @Override
            public void onSuccess(ApiResponse<JsonObject> data) {
                // A reply that is not a success, or that has no content, leaves the prompt's
                // visibility unchanged.
                if (data.isSuccess() && data.getContent() != null) {
                    JsonObject content = data.getContent();
                    // Visible when the key is missing or its value is anything but 1; for example
                    // 0 shows the prompt and 1 hides it.
                    view.setWeChatNoticeVisible(!content.has("is_bind_wechat_public") || content.get("is_bind_wechat_public").getAsInt() != 1);
                }
                view.onRequestFinished();
            }

            @Override
            public void onFailure(Throwable t) {
                view.onRequestFinished();
            }
        }, view.bindAutoDispose());
    }
}
