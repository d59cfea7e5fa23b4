/*
 * Enum of job states with one constant, END (code 3); valueOf(int) scans values() and gives null
 * for any other code, so callers must check.
 */
package com.altato;

/**
 * 岗位状态
 */
public enum JobStateEnum {
	END(3, "已结束");

	private final int code;
	private final String desc;

	JobStateEnum(int code, String desc) {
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
	public static JobStateEnum valueOf(int code) {
		for (JobStateEnum e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
