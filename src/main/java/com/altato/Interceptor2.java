/*
 * Interceptor contract built on OkHttp Request, Response and Connection types. intercept receives
 * a Chain, reads its request, can adjust per-call timeouts through the with* methods, which each
 * return a Chain, and calls proceed to obtain the Response.
 */
package com.altato;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public interface Interceptor2 {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;

        @Nullable
        Connection call();

        int connectTimeoutMillis();

        Chain withConnectTimeout(int timeout, TimeUnit unit);

        int readTimeoutMillis();

        Chain withReadTimeout(int timeout, TimeUnit unit);

        int writeTimeoutMillis();

        Chain withWriteTimeout(int timeout, TimeUnit unit);
    }
}
