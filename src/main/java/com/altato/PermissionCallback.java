package com.altato;

public interface PermissionCallback {
}
