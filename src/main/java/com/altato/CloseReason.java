package com.altato;

/**
 * 岗位关闭原因（job_close_reason）
 */
public enum CloseReason {
	NORMAL(0, "普通结束"),
	UN_SHELVES(1, "被下架"),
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

	/** Unknown codes give NORMAL. */
	public static CloseReason valueOf(int code) {
		for (CloseReason e : values()) {
			if (e.code == code) return e;
		}
		return NORMAL;
	}
}
