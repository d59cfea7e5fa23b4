/*
 * Per-session state: client and server random bytes, encryption and signing keys, a token, an
 * expiry time and a sequence counter. addAndGetSeq is the only synchronized member; the other
 * getters and setters are plain field access.
 */
package com.jalnovel.platform.stackclient.bean;

public class SessionInfoBean {
    private byte[] clientRandom;
    private byte[] encryptKey;
    private Long expireTime;
    private Long seq;
    private byte[] serverRandom;
    private byte[] signKey;
    private byte[] token;

    /**
     * 序列号累加1
     */
    public Long addAndGetSeq() {
        // Locking on this instance gives concurrent callers distinct values; for example, seq 5
        // becomes 6 and 6 is returned. seq is a boxed Long, so setSeq must give it a value first,
        // or the unboxing throws NullPointerException.
        synchronized (this) {
            return ++seq;
        }
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public byte[] getEncryptKey() {
        return encryptKey;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Long getSeq() {
        return seq;
    }

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public byte[] getSignKey() {
        return signKey;
    }

    public byte[] getToken() {
        return token;
    }

    public void setClientRandom(byte[] clientRandom) {
        this.clientRandom = clientRandom;
    }

    public void setEncryptKey(byte[] encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public void setServerRandom(byte[] serverRandom) {
        this.serverRandom = serverRandom;
    }

    public void setSignKey(byte[] signKey) {
        this.signKey = signKey;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }
}
