/*
 * Pay channels with codes 0 to 4 and labels; valueOf(int) scans values() in order.
 */
package com.altato;

/**
 * 支付方式（pay_channel）
 */
public enum PayType {
	None(0, ""),
	BALANCE(1, "余额"),
	WECHAT(2, "微信"),
	ALIPAY(3, "支付宝"),
	PingAnPay(4, "平安支付");

	private final int code;
	private final String desc;

	PayType(int code, String desc) {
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
	public static PayType valueOf(int code) {
		for (PayType e : values()) {
			if (e.code == code) return e;
		}
		// Unknown channels, e.g. 9, come back as None, never null.
		return None;
	}
}
