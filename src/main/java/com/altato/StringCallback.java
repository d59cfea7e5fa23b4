/*
 * Single-method callback that is handed one piece of text.
 */
package com.altato;

/**
 * 收到一段文字（如短信验证码）
 */
public interface StringCallback {
	void callback(String text);
}
