/*
 * Retrofit declaration of one POST call whose absolute URL overrides any base URL. Callers pass
 * the headers, a baseUrlName header and a map body, and receive the template response as an RxJava
 * Observable.
 */
package com.altato;

import com.jalnovel.platform.stackclient.bean.TemplateDataiResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OperateApi {

    /**
     * 获取模版数据
     *
     * @param headerMap   http头部信息
     * @param baseUrlName 基础url
     * @param body        请求数据
     * @return 返回模版数据
     */
    @POST("https://config.appservice.example/client/operate")
    Observable<TemplateDataiResponse> operate(@HeaderMap Map<String, String> headerMap, @Header("baseUrlName") String baseUrlName, @Body Map<String, Object> body);
}
