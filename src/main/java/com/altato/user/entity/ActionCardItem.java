/*
 * Card row data with three constructors, each filling a different subset of fields; any field a
 * constructor skips keeps its Java default of null, 0 or false.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ActionCardItem extends BaseResponse implements Serializable
{
	public String title;
	public String desc;
	public int icon;
	public int textColor;
	public boolean isEvaluate;
	public boolean isCanclick;
	public boolean isGreen;


	private static final long serialVersionUID = -7875432077668200100L;

	public ActionCardItem(String title, int icon, int textColor)
	{
		this.title = title;
		this.icon = icon;
		this.textColor = textColor;
	}
	public ActionCardItem(String title, String desc, int icon, boolean isEvaluate, boolean isCanclick)
	{
		this.title = title;
		this.desc = desc;
		this.icon = icon;
		this.isEvaluate = isEvaluate;
        this.isCanclick = isCanclick;
	}
	/**
	 * Leaves icon and textColor unset, so cards built this way read 0 for both.
	 */
	public ActionCardItem(String title, String desc, boolean isGreen)
	{
		this.title = title;
		this.desc = desc;
		this.isGreen = isGreen;
	}
}
