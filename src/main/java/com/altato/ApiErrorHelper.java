package com.altato;

/**
 * The error handed on when a host request fails: the request's own, or a generic one when it gave none.
 */
public class ApiErrorHelper {
    public static Throwable toApiError(Throwable throwable) {
        return throwable != null ? throwable : new Exception("接口发生错误");
    }
}
