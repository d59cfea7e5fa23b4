/*
 * Holds a label selector option as a String id and a title.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class LabelSelector extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 1179045251775705600L;
	public String id;
	public String labelTitle;

}
