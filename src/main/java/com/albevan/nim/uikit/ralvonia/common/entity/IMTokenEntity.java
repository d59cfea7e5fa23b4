/*
 * Holds the wyyx token and uuid pair. It exposes them only through getters whose names differ from
 * the field names.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

/**
 * There are no setters or constructor arguments, so ordinary calls from other code cannot assign
 * either field.
 */
public class IMTokenEntity {

    private String wyyx_token;//网易云信 token
    private String wyyx_uuid;//网易云信 uuid

    public String getIMToken() {
        return wyyx_token;
    }

    public String getImUUID() {
        return wyyx_uuid;
    }

    /**
     * The output includes the raw token value next to the uuid.
     */
    @Override
    public String toString() {
        return "IMTokenEntity{" +
                "wyyx_token='" + wyyx_token + '\'' +
                ", wyyx_uuid='" + wyyx_uuid + '\'' +
                '}';
    }
}
