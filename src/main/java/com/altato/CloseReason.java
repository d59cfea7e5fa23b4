/*
 * Reasons a job was taken down. Only codes 1 and 4 exist, so valueOf(int) returns null for 2, 3 or
 * anything else.
 */
package com.altato;

/**
 * 岗位下架原因
 */
public enum CloseReason {
	UN_SHELVES(1, "已下架"),
	UN_PASS(4, "审核未通过");

	private final int code;
	private final String desc;

	CloseReason(int code, String desc) {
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
	public static CloseReason valueOf(int code) {
		for (CloseReason e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
