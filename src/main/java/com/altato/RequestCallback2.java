package com.altato;

/**
 * Told of each finished JSON request: the service code, the sent and received text and the time it took.
 */
public interface RequestCallback2 {
    void onRequestFinished(String serviceCode, String inputData, String outputData, long costTime);
}
