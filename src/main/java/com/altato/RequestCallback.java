package com.altato;

/**
 * A data source's answer: the loaded data, or why it failed.
 */
public interface RequestCallback<T> extends ApiCallback<T> {
}
