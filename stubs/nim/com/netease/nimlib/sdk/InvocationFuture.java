// Stand-in for NetEase NIM SDK: result of an asynchronous call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
