package com.altato;

/**
 * 在线支付的业务类型，由打开页面的 PayBusinessEnum 传入
 */
public enum PayBusiness {
	None(0, ""),
	Recharge(1, "充值"),
	RecruitmentMoney(2, "转入招聘金"),
	RecruitmentMoneyByCreatJob(3, "发布岗位时转入招聘金"),
	PayBill(4, "支付账单"),
	PayInsurance(5, "支付保险"),
	PayJobVas(6, "购买岗位增值服务");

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
		return None;
	}
}
