/*
 * Maps integer hot-flag codes to constants that carry a display label. isValid reports whether a
 * code matches any constant, and valueOf converts a code, returning None for null.
 */
package com.altato;

public enum HotFlag {
	None(-1, ""), HOT(1, "热门"), NOT_HOT(0, "非热门");

	private int code;

	private String desc;

	HotFlag(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * 是否有效的热门标记
	 */
	public static boolean isValid(Integer code) {
		HotFlag[] values = HotFlag.values();
		for (HotFlag hotFlag : values) {
			if (hotFlag.code == code) {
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

	public static HotFlag valueOf(Integer code) {
		if (code == null) return None;

		for (HotFlag workType : values()) {
			if (workType.code == code) return workType;
		}

		// Any code that matches no constant, such as 5, falls back to NOT_HOT rather than None.
		return NOT_HOT;
	}
}
