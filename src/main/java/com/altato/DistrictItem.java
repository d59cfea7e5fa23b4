package com.altato;

/**
 * 区县，省市区选择器右栏的一项；code 标识选中结果。
 */
public class DistrictItem {
	private String name;
	private String code;
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 列表上显示的文字 */
	public String getTitle() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
