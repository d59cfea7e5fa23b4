package com.altato;

/**
 * 登录方式
 */
public enum LoginType {
	JianzhiLogin(1, "手机号登录"),
	OtherLogin(2, "第三方登录");

	private final int code;
	private final String desc;

	LoginType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give JianzhiLogin. */
	public static LoginType valueOf(int code) {
		for (LoginType e : values()) {
			if (e.code == code) return e;
		}
		return JianzhiLogin;
	}
}
