/*
 * Maps integer identity-verification status codes to constants that carry a display description,
 * with None (-1) returned for unknown codes.
 */
package com.altato;

public enum VerifyStatus {
	None(-1, "NONE"),
	NO_VERFICATION(1, "未认证"),
	VERIFYING(2, "正在认证"),
	VERIFY_SUCCESS(3, "认证通过"),
	VERIFY_FAIL(4, "被驳回");
	private int code;
	private String desc;
	
	private VerifyStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Compares a raw int directly with VERIFY_SUCCESS's code, so only 3 returns true.
	 */
	public static boolean isCertificateSuccess(int certStatus) {
		return VERIFY_SUCCESS.code == certStatus;
	}
	
	/**
	 * Matches against every constant, so -1 (None) also counts as valid.
	 */
	public static boolean isValid(Integer code) {
    	for (VerifyStatus di : VerifyStatus.values()) {
    		if (di.getCode() == code) return true;
    	}
    	return false;
    }
	
	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
	

	public void setCode(int code) {
		this.code = code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	/**
	 * Looks up by code, not by constant name; null or an unmatched value such as 5 returns None.
	 */
	public static VerifyStatus valueOf(Integer id) {
		VerifyStatus result = None;
		if (id != null) {
			for (VerifyStatus di : VerifyStatus.values()) {
				if (di.getCode() == id) {
					result = di;
					break;
				}
			}
		}
		return result;
	}
	
}
