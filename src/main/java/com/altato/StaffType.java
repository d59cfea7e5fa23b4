/*
 * Enum pairing each staff category with an integer code from 1 to 7 and a Chinese description,
 * with None (-1) as the fallback.
 */
package com.altato;

public enum StaffType {

	None(-1, ""),
	Model(1, "模特人员"),
	etiquette(2, "礼仪人员"),
	host(3, "主持人员"),
	show(4, "商演人员"),
	teacher(5, "家教老师"),
	agent(6, "校园代理"),
	sell(7, "促销人员");

	private StaffType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private int code;
	private String desc;

	/**
	 * 验证是不是人员类型
	 * @param type 类型.
	 * @return 是不是.
	 */
	public static boolean isValid(Integer type)
	{
		// None's -1 also counts as valid here.
		StaffType[] arr = StaffType.values();
		for(StaffType item : arr)
			if(item.code == type)
				return true;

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
	 * 将数字转换成分类
	 * @param type 分类数字
	 * @return 分类
	 */
	public static StaffType valueOf(Integer type)
	{
		if(type == null)
			return StaffType.None;

		// Returns the first constant whose code matches, e.g. 3 gives host, while null or 8 gives
		// None.
		StaffType[] arr = StaffType.values();
		for(StaffType item : arr)
			if(item.code == type)
				return item;

		return StaffType.None;
	}
}
