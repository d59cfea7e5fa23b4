/*
 * Carries the settings for an OSS upload: endpoint, bucket, host, and an access key id, secret and
 * security token. Each is a String with plain accessors, and the class is Serializable.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import java.io.Serializable;

/**
 * OSS Entity类
 */
public class OSSEntity implements Serializable {

    private String endpoint;
    private String bucket;
    /**
     * The three credential fields start with a capital letter. Their setters therefore assign
     * without "this.", because each parameter name differs from its field only in case.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Like the key fields, the security token is returned as the raw stored string, with no copy
     * or masking.
     */
    private String SecurityToken;
    private String host;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getHost() {
        return host;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }
}
