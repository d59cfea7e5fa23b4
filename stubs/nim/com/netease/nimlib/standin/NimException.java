// Stand-in for NetEase NIM SDK (stand-in internals): a refused IM call and its NIM error code
// (302 bad token, 404 unknown user, 408 not logged in / no server, 7101 blocked by the receiver).
package com.netease.nimlib.standin;

public class NimException extends Exception {
    public final int code;

    public NimException(int code, String message) {
        super(message);
        this.code = code;
    }
}
