/*
 * Maps the page codes a topic entry sends to the app page it opens. Only code 1 is known, and
 * valueOf(int) returns null for any other code, so callers must check for null.
 */
package com.altato;

/**
 * 专题入口打开的 App 页面
 */
public enum AppPageType {
	Task(1, "众包任务");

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

	/** Unknown codes give null. */
	public static AppPageType valueOf(int code) {
		for (AppPageType e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
