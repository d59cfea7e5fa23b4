package com.altato;

/**
 * Told which wallet row was tapped (ItemAdapter2).
 */
public interface DataCallback {
    void onData(AcctDetailItem data);
}
