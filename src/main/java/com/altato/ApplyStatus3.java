/*
 * Codes 1 to 5 for how a sign-up was handled, each with a Chinese label. valueOf(int) compares
 * every constant's code and returns null for anything else, such as 0.
 */
package com.altato;

/**
 * 兼客对报名处理的状态
 */
public enum ApplyStatus3 {
	Untreated(1, "待处理"),
	Agree(2, "已同意"),
	Refuse(3, "已拒绝"),
	Cancel(4, "已取消"),
	RefuseSystem(5, "系统拒绝");

	private final int code;
	private final String desc;

	ApplyStatus3(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give null. */
	public static ApplyStatus3 valueOf(int code) {
		for (ApplyStatus3 e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
