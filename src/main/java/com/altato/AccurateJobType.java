/*
 * A two-valued flag with a numeric code and a display label; valueOf(int) maps a server code back,
 * so 1 gives Yes and an unknown 2 gives No.
 */
package com.altato;

/**
 * 是否精准岗位
 */
public enum AccurateJobType {
	No(0, "否"),
	Yes(1, "是");

	private final int code;
	private final String desc;

	AccurateJobType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give No. */
	public static AccurateJobType valueOf(int code) {
		for (AccurateJobType e : values()) {
			if (e.code == code) return e;
		}
		return No;
	}
}
