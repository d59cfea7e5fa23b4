package com.altato;

public interface StringCallback {
    void callback(String value);
}
