package com.altato;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

/**
 * 这是一个HTTP回调
 */
public interface HttpCallback {
    /**
     * 当HTTP请求失败时调用此方法
     *
     * @param call HTTP呼叫失败
     * @param e    原因
     */
    void onFailure(Call call, IOException e);

    /**
     * 当HTTP收到响应时调用。
     *
     * @param call     调用
     * @param response 响应
     */
    void onResponse(Call call, Response response) throws IOException;
}
