/*
 * Loads the QR code of the WeChat public account for the binding screen. It posts a request with
 * an empty JSON body and shows the returned QrCodeUrl. Any error reply or failure goes to the view
 * as a message.
 */
package com.altato;

import android.content.Context;

import com.albevan.nim.uikit.IMFacade;
import com.google.gson.JsonObject;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import org.json.JSONObject;

/**
 * The QR code of the WeChat public account the user scans to get notices there.
 */
public class BindWeChatPresenter extends BasePresenter<Object, BindWeChatView> {

    public BindWeChatPresenter(BindWeChatView view) {
        super(view);
    }

    public void loadQrCode(Context context) {
        // view.bindAutoDispose() ties the request to the view's lifecycle, so the callback is not
        // delivered once the view's scope has ended.
        IMFacade.asyncPost(context, "shijianke_getBindWechatPublicQrCode", new JSONObject(), new ApiCallback<ApiResponse<JsonObject>>() {
            @Override
            public void onSuccess(ApiResponse<JsonObject> data) {
                // A reply counts only when it is marked successful, has content and holds the
                // QrCodeUrl key. A successful reply without that key also falls to showMsg with
                // the reply's error text.
                if (data.isSuccess() && data.getContent() != null && data.getContent().has("QrCodeUrl")) {
                    view.showQrCode(data.getContent().get("QrCodeUrl").getAsString());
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
}
