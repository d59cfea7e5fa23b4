package com.altato;

/**
 * Told when the kit finished starting.
 */
public interface InitFinishCallback {
    void onFinish();
}
