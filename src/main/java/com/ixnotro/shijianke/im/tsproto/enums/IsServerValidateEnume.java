/*
 * Server-validation flag: YES is 2, the middle bit in ImProtoInfoContext.setCode's flag sum, NO is
 * 0 and None is -1. isValid takes the code as a decimal string such as "2"; valueOfKey takes an
 * int and returns None for unknown values.
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-是否需要服务器验证功能
 * 
 * 
 */
public enum IsServerValidateEnume {
	None(-1, ""), NO(0, "不需要"), YES(2, "需要");

	private final Integer code;

	private final String desc;

	private IsServerValidateEnume(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static boolean isValid(String code) {
		for (IsServerValidateEnume enume : values()) {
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
	public static IsServerValidateEnume valueOfKey(int code) {
		for (IsServerValidateEnume enume : values()) {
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
