/*
 * Job-seeking states with codes 1 to 3 and display labels; valueOf(int) scans values() in
 * declaration order.
 */
package com.altato;

/**
 * 求职状态
 */
public enum JobStatus {
	AnyTime(1, "随时到岗"),
	Consider(2, "考虑机会"),
	DoNotConsider(3, "暂不考虑");

	private final int code;
	private final String desc;

	JobStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give AnyTime. */
	public static JobStatus valueOf(int code) {
		for (JobStatus e : values()) {
			if (e.code == code) return e;
		}
		// A code outside 1 to 3, such as 0, falls back to AnyTime instead of null.
		return AnyTime;
	}
}
