/*
 * With no abstract method it can't be a lambda; override only what's needed.
 */
package com.altato;

/**
 * 权限请求结果；只关心一种结果的调用方可只实现其一。
 */
public interface PermissionCallback {
	default void hasPermission() {
	}

	default void noPermission() {
	}
}
