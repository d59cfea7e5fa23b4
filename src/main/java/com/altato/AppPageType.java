package com.altato;

/**
 * 专题入口打开的 App 页面（app_page_id）
 */
public enum AppPageType {
	None(0, ""),
	Task(1, "任务");

	private final int code;
	private final String desc;

	AppPageType(int code, String desc) {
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
	public static AppPageType valueOf(int code) {
		for (AppPageType e : values()) {
			if (e.code == code) return e;
		}
		return None;
	}
}
