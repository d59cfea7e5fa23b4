/*
 * Payment page business types with codes 0 to 6 and labels; valueOf(int) scans values().
 */
package com.altato;

/**
 * 支付页的业务
 */
public enum PayBusiness {
	None(0, ""),
	Recharge(1, "充值"),
	RecruitmentMoney(2, "转入招聘金"),
	RecruitmentMoneyByCreatJob(3, "发布岗位转入招聘金"),
	PayJobVas(4, "岗位增值服务"),
	PayInsurance(5, "保险"),
	PayBill(6, "工资单");

	private final int code;
	private final String desc;

	PayBusiness(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give None. */
	public static PayBusiness valueOf(int code) {
		for (PayBusiness e : values()) {
			if (e.code == code) return e;
		}
		// Any other code, e.g. 7, falls back to None rather than null.
		return None;
	}
}
