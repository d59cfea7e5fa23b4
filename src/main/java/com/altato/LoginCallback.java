package com.altato;

/**
 * 登录提示确认后回调
 */
public interface LoginCallback {
	void callback();
}
