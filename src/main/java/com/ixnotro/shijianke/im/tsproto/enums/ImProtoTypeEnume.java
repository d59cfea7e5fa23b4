/*
 * Protocol type codes: "0" means no encryption and is the default used by ImProtoInfoContext, "1"
 * and "2" are the PKCS5 and PKCS7 types, and None ("-1") stands for unknown codes. Lookups scan
 * values() with String.equals, so null input yields false or None.
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议-协议类型
 * 
 * 
 */
public enum ImProtoTypeEnume {
	None("-1", ""), MD5_AESECBPKCS7("2", "PKCS7协议类型"), MD5_AESECBPKCS5("1", "PKCS5协议类型"), MD5_ENC_NONE(
			"0", "不加密");
	private final String code;

	private final String desc;

	private ImProtoTypeEnume(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static boolean isValid(String code) {
		for (ImProtoTypeEnume enume : values()) {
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
	public static ImProtoTypeEnume valueOfKey(String code) {
		for (ImProtoTypeEnume enume : values()) {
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
