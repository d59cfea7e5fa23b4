package com.altato;

/**
 * 联系雇主的方式
 */
public enum ContactType {
	IM(1, "在线聊天"),
	PHONE(2, "电话联系"),
	SparePhone(3, "备用联系方式"),
	QQNumber(4, "QQ号"),
	QQGroup(5, "QQ群"),
	WeChatNumber(6, "微信号"),
	WeChatPublic(7, "微信公众号");

	private final int code;
	private final String desc;

	ContactType(int code, String desc) {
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
	public static ContactType valueOf(int code) {
		for (ContactType e : values()) {
			if (e.code == code) return e;
		}
		return null;
	}
}
