/*
 * Generic result envelope holding a typed content payload plus an integer error code and message,
 * with named constants for the codes callers compare against.
 */
package com.jalnovel.platform.stackclient.bean;

public class ApiResponse<T> {
    public static final int ERR_CODE_SUCC = 0;
    public static final int ERR_CODE_SESSION = 2;
    public static final int ERR_CODE_LOGIN = 15;
    public static final int ERR_CODE_FAIL = 59;
    public static final int ERR_ILLEGAL_SEQ_VALUE = 7;
    public static final int ERR_NO_EXISTS_USER = 8;
    private T content;
    private int errCode;
    private String errMsg;

    public T getContent() {
        return content;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Only code 0 counts as success; because the int field defaults to 0, an instance whose code
     * was never set also reports success.
     */
    public boolean isSuccess() {
        return errCode == ERR_CODE_SUCC;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
