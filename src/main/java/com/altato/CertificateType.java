/*
 * Certificate kinds with codes 1 to 4. valueOf(int) falls back to Other, so an unknown code such
 * as 0 reads as 其他证书 rather than null.
 */
package com.altato;

/**
 * 证书类型
 */
public enum CertificateType {
	Student(1, "学生证"),
	Health(2, "健康证"),
	Driver(3, "驾驶证"),
	Other(4, "其他证书");

	private final int code;
	private final String desc;

	CertificateType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give Other. */
	public static CertificateType valueOf(int code) {
		for (CertificateType e : values()) {
			if (e.code == code) return e;
		}
		return Other;
	}
}
