/*
 * Plain data holder for a public key, kept both as a single key string and as separate modulus and
 * exponent strings, plus a boxed expiry time. It does no validation or conversion; each getter
 * returns exactly what its setter stored, null if never set.
 */
package com.jalnovel.platform.stackclient.bean;

public class PublicKeyBean {
    /**
     * 过期时间
     */
    private Long expireTime;
    /**
     * 指数
     */
    private String exponent;
    /**
     * 公钥
     */
    private String key;
    /**
     * 模数
     */
    private String modulus;

    public Long getExpireTime() {
        return expireTime;
    }

    public String getExponent() {
        return exponent;
    }

    public String getKey() {
        return key;
    }

    public String getModulus() {
        return modulus;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }
}
