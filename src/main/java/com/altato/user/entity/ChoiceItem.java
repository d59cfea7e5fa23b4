/*
 * A text option with a checked flag that its only constructor starts at false.
 */
package com.altato.user.entity;

public class ChoiceItem {
	public String text;
	public boolean checked;
	
	public ChoiceItem(String text) {
		this.text = text;
		this.checked = false;
	}
}
