/*
 * Maps integer invitation-status codes to constants that carry a display label. isValid tests
 * whether a code exists, and valueOf converts a code, returning None both for null and for any
 * unmatched code.
 */
package com.altato;

/**
 * 邀请的状态
 */
public enum InviteStatus {
	None(-1, ""),//其它状态
	DaiHuiFu(1, "待您确认"),
	Apply(2, "待对方确认"),
	Refuse(3, "已拒绝"),//已拒绝
	ToBeCommunication(4, "待对方联系"),//待联系
	Inappropriate(5, "不合适"),//不合适
	HasCommunicated(6,"已完成"),//已完成
	cancel(7,"对方已取消");// 对方已取消

	private int code;

	private String desc;

	InviteStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * The argument is unboxed for the comparison, so it must be non-null; valueOf checks for null
	 * before comparing.
	 */
	public static boolean isValid(Integer code) {
		InviteStatus[] values = InviteStatus.values();
		for (InviteStatus status : values) {
			if (status.code == code) {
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

	public static InviteStatus valueOf(Integer code) {
		if (code == null)
			return None;

		for (InviteStatus status : values()) {
			if (status.code == code){
				return status;
			}
		}

		// An unknown code, such as 9, gives None, the same result as a null code.
		return None;
	}

}
