/*
 * Worker identity types keyed by an int code with labels; valueOf(int) maps a code back by
 * scanning values().
 */
package com.altato;

/**
 * 兼客身份：1学生，2社会人士
 */
public enum UserType {
	student(1, "学生"),
	Community(2, "社会人士");

	private final int code;
	private final String desc;

	UserType(int code, String desc) {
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
	public static UserType valueOf(int code) {
		for (UserType e : values()) {
			if (e.code == code) return e;
		}
		// Codes other than 1 and 2 give null.
		return null;
	}
}
