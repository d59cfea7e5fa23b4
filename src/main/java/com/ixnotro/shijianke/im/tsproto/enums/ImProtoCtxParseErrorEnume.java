/*
 * Parse error codes 1 to 11 with descriptions, and None (-1) as the fallback from valueOfKey when
 * no code matches. Both lookups are linear scans over values().
 */
package com.ixnotro.shijianke.im.tsproto.enums;

/**
 * IM协议上下文 解析错误
 * 
 * 
 */
public enum ImProtoCtxParseErrorEnume {
	None(-1, ""), SIGN_KEY_FORMAT_ERROR(11, "签名KEY格式不正确"), CODE_FORMAT_ERROR(
			10, "编码格式不正确"), UUID_FORMAT_ERROR(9, "UUI字符格式不正确"), DATA_ENCRYPT_ERROR(
			8, "数据加密错误"), DATA_DECRYPT_ERROR(7, "数据解密错误"), PKG_SIGN_ERROR(6,
			"签名数据不正确"), MSG_TYPE_INVALID(5, "消息类型不支持"), PROTO_TYPE_INVALID(4,
			"协议类型不支持"), PROTO_VERSION_INVALID(3, "协议版本不支持"), PKG_TOO_SHORT(2,
			"数据包内容长度太短"), DEFAULT_ERROR(1, "默认异常");

	private final Integer code;

	private final String desc;

	private ImProtoCtxParseErrorEnume(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Compares via Integer.equals, so a null argument returns false rather than throwing; -1
	 * counts as valid because None is included.
	 */
	public static boolean isValid(Integer code) {
		for (ImProtoCtxParseErrorEnume enume : values()) {
			if (enume.getCode().equals(code)) {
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
	public static ImProtoCtxParseErrorEnume valueOfKey(int code) {
		for (ImProtoCtxParseErrorEnume enume : values()) {
			// The Integer field is unboxed for the comparison with the int argument.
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
