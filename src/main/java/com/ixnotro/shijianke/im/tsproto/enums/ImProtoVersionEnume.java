/*
 * Protocol version codes: DEFAULT ("1") is the only real version, and None ("-1") is what
 * valueOfKey returns for any other code, including null. isValid also returns true for "-1"
 * because None is part of values().
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-协议版本
 * 
 * 
 */
public enum ImProtoVersionEnume {
	None("-1", ""), DEFAULT("1", "默认协议版本");
	private final String code;

	private final String desc;

	private ImProtoVersionEnume(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static boolean isValid(String code) {
		for (ImProtoVersionEnume enume : values()) {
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
	public static ImProtoVersionEnume valueOfKey(String code) {
		for (ImProtoVersionEnume enume : values()) {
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
