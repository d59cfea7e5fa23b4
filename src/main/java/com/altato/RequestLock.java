package com.altato;

/**
 * The lock that serialises the IM client's requests, together with their session and login retries.
 */
public class RequestLock {
    public static final Object LOCK = new Object();
}
