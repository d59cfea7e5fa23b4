/*
 * Codes 0 to 3 for checking whether an applicant meets the sign-up conditions. valueOf(int) falls
 * back to None, so an unknown code such as 9 reads as not yet audited.
 */
package com.altato;

/**
 * 报名条件的审核结果
 */
public enum AuditStatus {
	None(0, "未审核"),
	Passed(1, "符合"),
	UnPassed(2, "不符合"),
	IncompleteInfo(3, "待完善");

	private final int code;
	private final String desc;

	AuditStatus(int code, String desc) {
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
	public static AuditStatus valueOf(int code) {
		for (AuditStatus e : values()) {
			if (e.code == code) return e;
		}
		return None;
	}
}
