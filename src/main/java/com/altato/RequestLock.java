package com.altato;

/**
 * The lock that serialises the IM requests of ApiClient2, together with their session and login retries.
 */
public class RequestLock {
    public static final Object LOCK = new Object();
}
