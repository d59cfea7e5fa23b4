/*
 * Plain bean for one left-column entry of the region picker, holding a name, a type, a selection
 * flag and its list of CityItem. getTitle returns the same name as getName.
 */
package com.altato;

import java.util.List;

/**
 * 省份（或“热门城市”分组）及其城市，省市区选择器左栏的一项。
 */
public class ItemGroup {
	private String name;
	private int type;
	private boolean selected;
	private List<CityItem> cities;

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

	public void setType(int type) {
		this.type = type;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<CityItem> getCities() {
		return cities;
	}

	public void setCities(List<CityItem> cities) {
		this.cities = cities;
	}
}
