/*
 * Resolves host names for OkHttp with a time limit. Each lookup runs InetAddress.getAllByName on a
 * new thread and waits at most timeoutMillis for the result. Every failure, including a timeout,
 * is turned into an UnknownHostException.
 */
package com.altato;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 超时dns
 */
public class TimeoutDns implements Dns {

    private long timeoutMillis;

    public TimeoutDns(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");

        try {
            FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
                @Override
                public List<InetAddress> call() throws Exception {
                    return Arrays.asList(InetAddress.getAllByName(hostname));
                }
            });

            // Each lookup starts its own thread. If the wait times out, the caller gets the
            // exception while that thread may still be resolving.
            new Thread(task).start();

            // With timeoutMillis of 5000, this waits up to five seconds and then throws
            // TimeoutException, which the catch below wraps.
            return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // The original exception is kept as the cause so that a timeout can be told apart from
            // a resolution failure.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
