/*
 * One education type with a numeric id and a display name; it implements PickerViewItem so pickers
 * show its name.
 */
package com.altato.user.entity;

import com.altato.PickerViewItem;

import java.io.Serializable;

public class EducationTypeEntity extends BaseResponse implements Serializable, PickerViewItem {
	private static final long serialVersionUID = -659304208668236745L;	
	
	public int id;	
	public String name;
	@Override
	public String getPickerViewText() {
		return name;
	}
}
