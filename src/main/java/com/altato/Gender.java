/*
 * Maps gender codes 0, 1 and 2 to constants with display text. valueOf(int) falls back to
 * unlimited, so it never returns null and any code outside 0 to 2 reads as no limit.
 */
package com.altato;

/**
 * 性别：1男，2女，0不限
 */
public enum Gender {
	unlimited(0, "不限"),
	boy(1, "男"),
	girl(2, "女");

	private final int code;
	private final String desc;

	Gender(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give unlimited. */
	public static Gender valueOf(int code) {
		for (Gender e : values()) {
			if (e.code == code) return e;
		}
		return unlimited;
	}
}
