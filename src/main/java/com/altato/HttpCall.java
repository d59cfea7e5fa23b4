package com.altato;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okio.Timeout;

/**
 * execute blocks and throws IOException; enqueue reports through HttpCallback instead.
 */
public interface HttpCall extends Cloneable{
    interface CallFactory {
        HttpCall newCall(Request request);
    }

    Request request();

    Response execute() throws IOException;

    /**
     * Schedules the request to be executed asynchronously; {@code responseCallback}
     * receives the result.
     */
    void enqueue(HttpCallback responseCallback);

    void cancel();

    boolean isCanceled();

    Timeout timeout();
}
