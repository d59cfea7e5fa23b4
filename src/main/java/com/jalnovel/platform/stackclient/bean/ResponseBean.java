/*
 * Plain holder for a response: payload bytes, a one-byte error code, a sequence number and
 * signature bytes. Setters store array references directly and getters return them without
 * copying.
 */
package com.jalnovel.platform.stackclient.bean;

public class ResponseBean {
    private byte[] data;    // 服务返回的数据
    private byte errCode;
    private long seq;
    private byte[] sign;

    public byte[] getData() {
        return data;
    }

    public byte getErrCode() {
        return errCode;
    }

    public long getSeq() {
        return seq;
    }

    public byte[] getSign() {
        return sign;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setErrCode(byte errCode) {
        this.errCode = errCode;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSign(byte[] sign) {
        this.sign = sign;
    }
}
