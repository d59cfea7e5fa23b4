/*
 * One city in the middle column of the province/city/district picker. It holds the name, a type
 * that has only a setter here, a selection flag and the districts shown in the next column.
 */
package com.altato;

import java.util.List;

/**
 * 城市及其区县，省市区选择器中栏的一项。
 */
public class CityItem {
	private String name;
	private int type;
	private boolean selected;
	private List<DistrictItem> districts;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 列表上显示的文字 */
	public String getTitle() {
		// The list label is simply the city's name, the same value that getName returns.
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<DistrictItem> getDistricts() {
		return districts;
	}

	public void setDistricts(List<DistrictItem> districts) {
		this.districts = districts;
	}
}
