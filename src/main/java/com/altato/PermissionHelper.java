package com.altato;

public class PermissionHelper {
}
