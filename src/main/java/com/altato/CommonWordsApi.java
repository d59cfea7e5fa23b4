/*
 * Builds request bodies for the account's common words and posts them through
 * IMHelper.postRequest. Results go to the ApiCallback, and the AutoDisposeConverter ties each
 * request to a lifecycle scope. Every request carries IMFacade's session type code as
 * account_login_type, so the server applies it to the current session type.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import cc.ralvonia.messagelibrary.IMHelper;

import com.albevan.nim.uikit.IMFacade;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWordsApi implements CommonWordsModel {

    /**
     * Sends an update for one entry. operation_type is passed through unchanged, so its meaning is
     * set by the server endpoint.
     */
    @Override
    public void sendMessage(Context context,int operation_type,int common_words_id,String common_words_desc,
                            ApiCallback callback, AutoDisposeConverter iScope) {
        JSONObject params = new JSONObject();

        try {
            params.put("operation_type",operation_type);
            params.put("account_login_type", IMFacade.getSessionTypeCode());
            params.put("common_words_id",common_words_id);
            params.put("common_words_desc",common_words_desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMHelper.postRequest(context, "shijianke_updateAccountCommonWord", params, callback,iScope);

    }

    /**
     * Queries the saved entries; account_login_type is the only field sent.
     */
    @Override
    public void submitRequest(Context context, ApiCallback callback,AutoDisposeConverter iScope) {
        JSONObject params = new JSONObject();
        try {
            params.put("account_login_type",IMFacade.getSessionTypeCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMHelper.postRequest(context, "shijianke_queryAccountCommonWords", params, callback,iScope);

    }

    /**
     * stringJson is put as a string, not as a JSONArray, so the server receives the id list as
     * serialized text.
     */
    @Override
    public void sendWithTag(Context context, String stringJson,ApiCallback callback, AutoDisposeConverter iScope) {
        JSONObject params = new JSONObject();


        try {
            params.put("account_login_type",IMFacade.getSessionTypeCode());
            params.put("common_words_id_list",stringJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IMHelper.postRequest(context, "shijianke_updateAccountCommonWordSort", params, callback,iScope);

    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void onDestroy() {
    }
}
