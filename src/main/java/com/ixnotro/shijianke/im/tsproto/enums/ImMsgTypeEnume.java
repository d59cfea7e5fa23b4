/*
 * Message type codes "0" to "4" with descriptions, plus None ("-1"), which valueOfKey returns when
 * no code matches. Both lookups scan values() and compare with String.equals, so a null code
 * yields false or None.
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-消息类型
 * 
 * 
 */
public enum ImMsgTypeEnume {
	None("-1", ""), broadcast("4", "广播消息"), GROUP("3", "群组消息"), POINT_TO_POINT(
			"2", "点对点消息"), EXEC_BUSINESS("1", "业务处理"), SYS("0", "系统消息");
	private final String code;

	private final String desc;

	private ImMsgTypeEnume(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Also true for "-1", since None is among values().
	 */
	public static boolean isValid(String code) {
		for (ImMsgTypeEnume enume : values()) {
			if (enume.code.equals(code)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 返回枚举的静态实例
	 * 
	 * @param code
	 * @return 枚举
	 */
	public static ImMsgTypeEnume valueOfKey(String code) {
		for (ImMsgTypeEnume enume : values()) {
			if (enume.code.equals(code)) {
				return enume;
			}
		}
		return None;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
