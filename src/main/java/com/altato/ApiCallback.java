package com.altato;

/**
 * Result of an asynchronous call: the parsed reply, or what went wrong.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
