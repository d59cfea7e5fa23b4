/*
 * An immutable record of one chosen district: its names and code, plus its positions in the
 * province, city and district columns.
 */
package com.altato;

/**
 * 已选的一个区县：省、市、区名称，区县 code，以及三栏中的位置。显示为“市-区”。
 */
public class SelectResultItem {
	private final String province;
	private final String city;
	private final String district;
	private final String code;
	/**
	 * The positions are stored as passed and never checked against the names.
	 */
	private final int provinceIndex;
	private final int cityIndex;
	private final int districtIndex;

	public SelectResultItem(String province, String city, String district, String code, int provinceIndex,
			int cityIndex, int districtIndex) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.code = code;
		this.provinceIndex = provinceIndex;
		this.cityIndex = cityIndex;
		this.districtIndex = districtIndex;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getCode() {
		return code;
	}

	public int getProvinceIndex() {
		return provinceIndex;
	}

	public int getCityIndex() {
		return cityIndex;
	}

	public int getDistrictIndex() {
		return districtIndex;
	}

	/**
	 * getTitle and getDetail return the same values as getCity and getDistrict.
	 */
	public String getTitle() {
		return city;
	}

	public String getDetail() {
		return district;
	}
}
