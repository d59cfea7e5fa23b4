/*
 * Holds client settings: default encryption and signing key bytes, three server URLs, a version
 * string and a Properties table read by key. Values come in through setters and are returned as
 * stored, with byte arrays handed back uncopied.
 */
package com.jalnovel.platform.stackclient.bean;

import java.util.Properties;

public class ServerSettingInfo {
    private byte[] defaultEncryptKey;
    private byte[] defaultSignKey;
    private String businessServerUrl;
    private String idcServerUrl;
    private String tscServerUrl;
    private String version;
    /**
     * Backing table for getProperties; it stays null until setProperties is called, a case
     * getProperties allows for.
     */
    private Properties properties;

    public String getBusinessServerUrl() {
        return businessServerUrl;
    }

    public byte[] getDefaultEncryptKey() {
        return defaultEncryptKey;
    }

    public byte[] getDefaultSignKey() {
        return defaultSignKey;
    }

    public String getIdcServerUrl() {
        return idcServerUrl;
    }

    /**
     * 预设参数
     */
    public String getProperties(String key) {
        // Returns the value with surrounding whitespace trimmed, so "  8080 " gives "8080"; a null
        // key, unset Properties or a missing key each give null.
        if (key != null && properties != null && properties.getProperty(key) != null)
            return properties.getProperty(key).trim();
        else
            return null;
    }

    public String getTscServerUrl() {
        return tscServerUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setBusinessServerUrl(String businessServerUrl) {
        this.businessServerUrl = businessServerUrl;
    }

    public void setDefaultEncryptKey(byte[] defaultEncryptKey) {
        this.defaultEncryptKey = defaultEncryptKey;
    }

    public void setDefaultSignKey(byte[] defaultSignKey) {
        this.defaultSignKey = defaultSignKey;
    }

    public void setIdcServerUrl(String idcServerUrl) {
        this.idcServerUrl = idcServerUrl;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public void setTscServerUrl(String tscServerUrl) {
        this.tscServerUrl = tscServerUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
