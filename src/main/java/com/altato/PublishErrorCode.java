package com.altato;

/**
 * 报名、推送接口的业务错误码
 */
public enum PublishErrorCode {
	SUCESS(0, "成功"),
	ERROR_NO_ACCURATE_RESUME_NUM(82, "精准简历份数不足"),
	ERROR_RESUME_EXP_IS_NOT_COMPLETED(83, "工作经历未完善"),
	OVER_PUSH_LIMIT(84, "推送次数过多"),
	NO_SELECTER(85, "人才库暂时没人");

	private final int code;
	private final String desc;

	PublishErrorCode(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give SUCESS, which the callers' switches treat as their default branch. */
	public static PublishErrorCode valueOf(int code) {
		for (PublishErrorCode e : values()) {
			if (e.code == code) return e;
		}
		return SUCESS;
	}
}
