/*
 * Maps the server's salary-unit codes to the suffix shown after an amount. valueOf(int) overloads
 * the enum's lookup by name.
 */
package com.altato;

/**
 * 薪资单位（显示在金额后）
 */
public enum SalaryUnit {
	None(0, ""),
	Day(1, "/天"),
	Hour(2, "/小时"),
	Month(3, "/月"),
	One(4, "/次");

	private final int code;
	private final String desc;

	SalaryUnit(int code, String desc) {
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
	public static SalaryUnit valueOf(int code) {
		// Example: code 3 gives Month, shown as "/月"; code 9 gives None with an empty suffix.
		for (SalaryUnit e : values()) {
			if (e.code == code) return e;
		}
		return None;
	}
}
