package com.ixnotro.stubserver;

/** A reply with a non-zero errCode: {errCode, errMsg, content:{}}. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
