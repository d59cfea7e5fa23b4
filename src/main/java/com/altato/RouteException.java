package com.altato;

import okhttp3.internal.Util;

import java.io.IOException;

/**
 * An exception thrown to indicate a problem has occurred with building a route.
 */
public final class RouteException extends RuntimeException {
    private IOException firstException;
    private IOException lastException;

    /**
     * The first cause serves as both first and last until another is added.
     */
    public RouteException(IOException cause) {
        super(cause);
        firstException = cause;
        lastException = cause;
    }

    /**
     * Each later failure is passed to Util.addSuppressedIfPossible with the first exception, and
     * lastException moves to the newest.
     */
    public void addConnectException(IOException e) {
        Util.addSuppressedIfPossible(firstException, e);
        lastException = e;
    }

    public IOException getFirstConnectException() {
        return firstException;
    }

    public IOException getLastConnectException() {
        return lastException;
    }
}
