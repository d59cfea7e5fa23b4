/*
 * Notice-board flag: YES is 4, the bit that ImProtoInfoContext.setCode adds to the flag sum, NO is
 * 0 and None is -1. isValid matches a decimal string such as "4", while valueOfKey takes an int
 * and returns None when nothing matches.
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-是否显示系统公告功能
 * 
 * 
 */
public enum IsDisplayNoticeBoardEnume {
	None(-1, ""), NO(0, "不需要"), YES(4, "需要");

	private final Integer code;

	private final String desc;

	private IsDisplayNoticeBoardEnume(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static boolean isValid(String code) {
		for (IsDisplayNoticeBoardEnume enume : values()) {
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
	public static IsDisplayNoticeBoardEnume valueOfKey(int code) {
		for (IsDisplayNoticeBoardEnume enume : values()) {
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
