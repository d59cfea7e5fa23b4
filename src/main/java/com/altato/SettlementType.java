/*
 * Settlement methods keyed by an int code, each with a display label; valueOf(int) maps a code
 * back to its constant.
 */
package com.altato;

/**
 * 结算方式
 */
public enum SettlementType {
	None(0, ""),
	DayPay(1, "日结"),
	WeekEndPay(2, "周结"),
	MonthPay(3, "月结"),
	ComPletePay(4, "完工结");

	private final int code;
	private final String desc;

	SettlementType(int code, String desc) {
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
	public static SettlementType valueOf(int code) {
		for (SettlementType e : values()) {
			if (e.code == code) return e;
		}
		// Example: valueOf(3) gives MonthPay, while valueOf(7) gives None, as does 0.
		return None;
	}
}
