/*
 * Callback flag: YES is 1, the lowest bit in ImProtoInfoContext.setCode's flag sum, NO is 0 and
 * None is -1. isValid compares against the code's decimal string, so "1" matches but null does
 * not; valueOfKey falls back to None.
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-是否需要回执
 * 
 * 
 */
public enum IsNeedCallbackEnume {
	None(-1, ""), NO(0, "不需要回执"), YES(1, "需要回执");

	private final Integer code;

	private final String desc;

	private IsNeedCallbackEnume(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static boolean isValid(String code) {
		for (IsNeedCallbackEnume enume : values()) {
			if (String.valueOf(enume.code).equals(code)) {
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
	public static IsNeedCallbackEnume valueOfKey(int code) {
		for (IsNeedCallbackEnume enume : values()) {
			if (enume.code == code) {
				return enume;
			}
		}
		return None;
	}

	public Integer getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

}
