/*
 * Ad target kinds, each with a numeric code from 0 to 7 and a label. valueOf(int) scans the
 * constants in order, so code 5 gives APP_WEB and an unlisted code such as 8 falls back to NO.
 */
package com.altato;

/**
 * 广告跳转类型
 */
public enum AdType {
	NO(0, "不跳转"),
	APP_Job(1, "岗位详情"),
	EMPROYER_AD(2, "雇主"),
	Special(3, "专题"),
	POST_LIST(4, "岗位列表"),
	APP_WEB(5, "应用内网页"),
	WEB(6, "外部网页"),
	WX_MINI_PROGRAM(7, "微信小程序");

	private final int code;
	private final String desc;

	AdType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give NO. */
	public static AdType valueOf(int code) {
		for (AdType e : values()) {
			if (e.code == code) return e;
		}
		return NO;
	}
}
