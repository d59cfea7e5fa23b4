/*
 * Implements JobApi by posting named server actions through IMHelper.postRequest, passing the
 * caller's ApiCallback and AutoDispose converter straight through. refreshResume sends an empty
 * JSON body; queryEntViewList nests page_size from AppConstants.pageSize and the given page_num
 * under query_param.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

import cc.ralvonia.messagelibrary.IMHelper;

import org.json.JSONObject;

public class JobApiImpl implements JobApi {

    @Override
    public void onDestroy() {

    }

    @Override
    public void refreshResume(Context context, ApiCallback listener, AutoDisposeConverter tAutoDisposable) {
        JSONObject parameter = new JSONObject();
        try {
            IMHelper.postRequest(context, "shijianke_refreshResume", parameter, listener, tAutoDisposable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void queryEntViewList(Context context, int pageNum, ApiCallback listener, AutoDisposeConverter tAutoDisposable) {
        JSONObject parameter = new JSONObject();
        JSONObject queryParam = new JSONObject();
        // Any exception from building the JSON or posting is only printed, so in that case the
        // listener gets no callback from this method.
        try {
            queryParam.put("page_size", AppConstants.pageSize);
            queryParam.put("page_num", pageNum);
            parameter.put("query_param", queryParam);
            IMHelper.postRequest(context, "shijianke_stuQueryEntViewList", parameter, listener, tAutoDisposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
