// Stand-in for NetEase NIM SDK (stand-in internals): a call's result, handed to its callback on the main thread.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class NimFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private T result;
    private int code;
    private Throwable error;

    static <T> NimFuture<T> of(T result) {
        NimFuture<T> f = new NimFuture<>();
        f.succeed(result);
        return f;
    }

    static <T> NimFuture<T> failed(int code) {
        NimFuture<T> f = new NimFuture<>();
        f.fail(code, null);
        return f;
    }

    synchronized void succeed(T result) {
        this.result = result;
        finish();
    }

    synchronized void fail(int code, Throwable error) {
        this.code = code;
        this.error = error;
        finish();
    }

    private void finish() {
        done = true;
        if (callback != null) {
            deliver(callback);
        }
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done && callback != null) {
            deliver(callback);
        }
    }

    private void deliver(final RequestCallback<T> cb) {
        NimCore.get().post(() -> {
            if (aborted) {
                return;
            }
            if (error != null) {
                cb.onException(error);
            } else if (code != 0) {
                cb.onFailed(code);
            } else {
                cb.onSuccess(result);
            }
        });
    }

    /**
     * This only stops the callback from firing: the call behind the future has already finished.
     * Unlike NIM, it returns true every time.
     */
    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
