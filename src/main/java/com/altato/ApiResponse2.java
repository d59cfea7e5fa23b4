package com.altato;

/**
 * One reply as ApiRequests hands it on: code 0 with the content text, or the error code, the
 * whole reply text (when there was one) and the message.
 */
public class ApiResponse2 {
    private final int errCode;
    private final String data;
    private final String err;

    public ApiResponse2(int errCode, String data, String err) {
        this.errCode = errCode;
        this.data = data;
        this.err = err;
    }

    public boolean isSucc() {
        return errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getData() {
        return data;
    }

    public String getErr() {
        return err;
    }
}
