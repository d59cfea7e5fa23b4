/*
 * There is only one constant, so valueOf(int) returns None for every code and the title is always
 * 个人服务.
 */
package com.altato;

/**
 * 个人服务类型（页面标题）
 */
public enum ServiceType {
	None(0, "个人服务");

	private final int code;
	private final String desc;

	ServiceType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give None. */
	public static ServiceType valueOf(int code) {
		for (ServiceType e : values()) {
			if (e.code == code) return e;
		}
		return None;
	}
}
