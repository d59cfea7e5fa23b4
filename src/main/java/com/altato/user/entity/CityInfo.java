/*
 * A city entry with its ids, name, pinyin forms and a list of child areas as SelectableOption.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class CityInfo extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -1507380206833962018L;
	public String name;
	public String cityId;
	public int id;

    public String jianpin;
    public String pinyin_first_letter;
    public String spelling;

	public List<SelectableOption> childArea;
	/**
	 * Argument order differs from field order, for example jianpin comes first and name fourth;
	 * childArea stays null.
	 */
	public CityInfo(String jianpin, int id, String pinyin_first_letter, String name, String cityId, String spelling)
	{
		this.pinyin_first_letter = pinyin_first_letter;
		this.name = name;
		this.id = id;
		this.cityId = cityId;
		this.jianpin = jianpin;
		this.spelling = spelling;
        
	}
	public CityInfo()
	{
	}
}
