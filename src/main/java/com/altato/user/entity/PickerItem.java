/*
 * Holds one picker choice with an id, a title and a selection flag, and supplies the title as its
 * picker text through PickerViewItem.
 */
package com.altato.user.entity;

import com.altato.PickerViewItem;

import java.io.Serializable;

public class PickerItem extends BaseResponse implements PickerViewItem, Serializable {	
	private static final long serialVersionUID = 6060339054778893418L;

	private int id;

	private String title;

	private boolean isSel;

	/**
	 * This constructor takes (int, String), while the others take (String, int). So new
	 * PickerItem(3, "A") and new PickerItem("A", 3) build the same item.
	 */
	public PickerItem(int id, String title) {
		this.setId(id);
		this.setTitle(title);
	}

	public int getId() {
		return id;
	}

	@Override
	public String getPickerViewText() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSel() {
		return isSel;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSel(boolean isSel) {
		this.isSel = isSel;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public PickerItem(String title, int id) {
		super();
		this.setId(id);
		this.setTitle(title);
	}

	public PickerItem(String title, int id, boolean isSel) {
		super();
		this.setId(id);
		this.setTitle(title);
		this.setSel(isSel);
	}

}
