/*
 * Trade statuses after applying, keyed by an int code with labels; valueOf(int) maps a code back
 * to its constant.
 */
package com.altato;

/**
 * 报名后的交易状态：1待确认，2已录用，3已完成
 */
public enum TradeLoopStatus {
	WAIT_CONFIRM(1, "待确认"),
	EMPLOYED(2, "已录用"),
	FINISH(3, "已完成");

	private final int code;
	private final String desc;

	TradeLoopStatus(int code, String desc) {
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
	public static TradeLoopStatus valueOf(int code) {
		for (TradeLoopStatus e : values()) {
			if (e.code == code) return e;
		}
		// Any other code, 0 included, gives null, so callers must check the result before using
		// it.
		return null;
	}
}
