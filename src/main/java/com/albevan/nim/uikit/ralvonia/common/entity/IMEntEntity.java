/*
 * Plain holder for four string values: an enterprise name, a true name, and two values named
 * wyyx_token and wyyx_uuid.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMEntEntity {
    private String enterprise_name;
    private String true_name;
    private String wyyx_token;
    private String wyyx_uuid;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getWyyx_token() {
        return wyyx_token;
    }

    public String getWyyx_uuid() {
        return wyyx_uuid;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setWyyx_token(String wyyx_token) {
        this.wyyx_token = wyyx_token;
    }

    public void setWyyx_uuid(String wyyx_uuid) {
        this.wyyx_uuid = wyyx_uuid;
    }
}
