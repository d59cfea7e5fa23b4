/*
 * Employer evaluation states, paired with a server code and display text; only code 0 is defined.
 */
package com.altato;

/**
 * 雇主评价状态
 */
public enum EmployerEvalStatus {
	Untreated(0, "待评价");

	private final int code;
	private final String desc;

	EmployerEvalStatus(int code, String desc) {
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
	public static EmployerEvalStatus valueOf(int code) {
		// This is a linear scan, so with one constant only code 0 matches.
		for (EmployerEvalStatus e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
