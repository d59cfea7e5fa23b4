package com.altato;

/**
 * 岗位状态（parttime_job.status），与 PostStatus 同码
 */
public enum JobStateEnum {
	None(0, ""),
	END(3, "已结束");

	private final int code;
	private final String desc;

	JobStateEnum(int code, String desc) {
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
	public static JobStateEnum valueOf(int code) {
		for (JobStateEnum e : values()) {
			if (e.code == code) return e;
		}
		return None;
	}
}
