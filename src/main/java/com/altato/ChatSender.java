/*
 * Who sent a chat message: code 1 is me and code 2 is the other party. valueOf(int) falls back to
 * Friend for any other code.
 */
package com.altato;

/**
 * 消息发送方
 */
public enum ChatSender {
	Me(1, "我"),
	Friend(2, "对方");

	private final int code;
	private final String desc;

	ChatSender(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give Friend. */
	public static ChatSender valueOf(int code) {
		for (ChatSender e : values()) {
			if (e.code == code) return e;
		}
		return Friend;
	}
}
