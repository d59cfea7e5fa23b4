/*
 * Maps integer job-application status codes to constants that carry a display description, with
 * None (-1) as the fallback.
 */
package com.altato;

public enum ApplyStatus {
	None(-1, ""),
	Untreated(0, "未处理"),
	Agree(1, "同意录用"),
	Refuse(2, "雇主未通过"),
	RefuseSystem(3, "超时未通过"),
	
	Cancel(4, "撤销录用");
	
	private int code;
	private String desc;
	
	private ApplyStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Scans every constant, so -1 counts as valid because None is included.
	 */
	public static boolean isValid(Integer code) {
    	for (ApplyStatus di : ApplyStatus.values()) {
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
	 * Looks up by code, not by name; null or an unmatched code such as 7 returns None instead of
	 * throwing.
	 */
	public static ApplyStatus valueOf(Integer id) {
		ApplyStatus result = None;
		if (id != null) {
			for (ApplyStatus di : ApplyStatus.values()) {
				if (di.getCode() == id) {
					result = di;
					break;
				}
			}
		}
		return result;
	}
}
