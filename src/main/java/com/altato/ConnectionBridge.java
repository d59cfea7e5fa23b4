/*
 * Declares only abstract hooks and one public static field that holds the implementation, so
 * callers run these operations on whatever subclass is assigned there. The SSLSocket hook also
 * takes a fallback flag, and the timeout hook may both receive and return null.
 */
package com.altato;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class ConnectionBridge {
    /**
     * Starts as null, so a concrete subclass must be assigned here before any hook is called
     * through it.
     */
    public static ConnectionBridge instance;

    public abstract void addLenient(vz.a builder, String line);

    public abstract void addLenient(vz.a builder, String name, String value);

    public abstract void apply(nz tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract int code(f00.a responseBuilder);

    public abstract boolean equalsNonHost(dz a, dz b);

    public abstract Socket deduplicate(mz connectionPool, dz address, x00 streamAllocation);

    public abstract t00 get(mz connectionPool, dz address, x00 streamAllocation, h00 route);

    public abstract void put(mz connectionPool, t00 connection);

    public abstract u00 routeDatabase(mz connectionPool);

    @Nullable
    public abstract IOException timeoutExit(hz call, @Nullable IOException e);

    public abstract boolean cleanup(mz pool, t00 connection);

}
