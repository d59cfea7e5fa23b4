/*
 * Maps integer work-type codes to constants that carry a display label. isValid tests whether a
 * code exists, and valueOf converts a code, treating null and unknown codes differently.
 */
package com.altato;

/**
 * 工作类型
 */
public enum WorkType {
	ALL(-1, "全部都可以"), // 全部
	NONE(0, ""), PartTime(1, "兼职工作"), FullTime(2, "全职工作"),AtHome(3,"在线工作");

	private int code;

	private String desc;

	WorkType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * 是否有效的工作类型
	 */
	public static boolean isValid(Integer code) {
		WorkType[] values = WorkType.values();
		for (WorkType workType : values) {
			// The argument is unboxed here, so isValid needs a non-null code.
			if (workType.code == code) {
				return true;
			}
		}
		return false;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public static WorkType valueOf(Integer code) {
		// A null code means ALL, while an unmatched code such as 9 gives NONE.
		if (code == null) return ALL;

		for (WorkType workType : values()) {
			if (workType.code == code) return workType;
		}

		return NONE;
	}
}
