package com.altato;

/**
 * Result of an asynchronous request: the parsed result, or the error message.
 */
public interface ResultCallback9<T> {
    void onSuccess(T result);

    void onFailure(String errMsg);
}
