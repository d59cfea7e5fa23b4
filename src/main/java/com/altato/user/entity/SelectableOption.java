/*
 * A named option with an int id and an isSel flag that starts false.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class SelectableOption extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = -4949349103697652178L;
	public String name;
	public int id;
	public boolean isSel= false;
}
