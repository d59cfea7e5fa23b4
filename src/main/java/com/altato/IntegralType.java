/*
 * Enum of web page sources with one constant, IntegralDetail (code 1); valueOf(int) scans values()
 * and returns null for any other code.
 */
package com.altato;

/**
 * 网页来源
 */
public enum IntegralType {
	IntegralDetail(1, "积分明细");

	private final int code;
	private final String desc;

	IntegralType(int code, String desc) {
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
	public static IntegralType valueOf(int code) {
		for (IntegralType e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
