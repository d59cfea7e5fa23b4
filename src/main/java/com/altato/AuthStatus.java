/*
 * Real-name verification states with codes 1 to 4. valueOf(int) falls back to NotAuthenticated, so
 * an unknown code such as 0 or 7 is treated as not verified.
 */
package com.altato;

/**
 * 实名认证状态：1未认证，2认证中，3已认证，4认证失败
 */
public enum AuthStatus {
	NotAuthenticated(1, "未认证"),
	AuthenticatedIng(2, "认证中"),
	AuthenticatedOk(3, "已认证"),
	AuthenticatedFailure(4, "认证失败");

	private final int code;
	private final String desc;

	AuthStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give NotAuthenticated. */
	public static AuthStatus valueOf(int code) {
		for (AuthStatus e : values()) {
			if (e.code == code) return e;
		}
		return NotAuthenticated;
	}
}
