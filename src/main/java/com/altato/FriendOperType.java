/*
 * Enum that declares no constants; each would carry a display text read through getDesc.
 */
package com.altato;

/**
 * 好友资料页的操作，getDesc 为显示文字
 */
public enum FriendOperType {
	;

	private String desc;

	public String getDesc() {
		return desc;
	}
}
