package com.altato;

/**
 * An error code and message from the transport (a reply frame with a non-zero code, or a reply
 * whose data is missing). Unchecked, so it passes through the request layers unchanged.
 */
public class ServiceException extends RuntimeException {
    private Integer errCode;
    private final String errMsg;

    public ServiceException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
