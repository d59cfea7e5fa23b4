/*
 * Maps the integer code of a job's filled state to a constant with display text; valueOf(int)
 * scans the constants and gives null when none matches.
 */
package com.altato;

/**
 * 岗位是否已报满
 */
public enum FilledStatus {
	Has_been_filled(1, "已报满");

	private final int code;
	private final String desc;

	FilledStatus(int code, String desc) {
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
	public static FilledStatus valueOf(int code) {
		// Only code 1 can match, since one constant is declared.
		for (FilledStatus e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
