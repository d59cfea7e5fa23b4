/*
 * Maps integer payment status codes to constants that carry a display description; None (-1) is
 * the default for unknown codes.
 */
package com.altato;

public enum PayStatus {
	None(-1, "无"),
	HasHay(1, "已经支付"),
	ToPay(2, "准备支付"),
	UnFinish(3, "未完工"),
	CanPay(4, "可以支付"),
	
	NoEroll(5, "没报名");
	private int code;
	private String desc;
	
	private PayStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * A linear match against every constant's code, including None, so isValid(-1) is true.
	 */
	public static boolean isValid(Integer code) {
		PayStatus[] statuses = values();
    	for (PayStatus di : statuses) {
    		if (di.getCode() == code) {
    			return true;
    		}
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
	 * A null id skips the scan; a code with no match, such as 0, also falls through to None.
	 */
	public static PayStatus valueOf(Integer id) {
		PayStatus result = None;
		if (id != null) {
			for (PayStatus di : PayStatus.values()) {
				if (di.getCode() == id) {
					result = di;
					break;
				}
			}
		}
		return result;
	}
}
