/*
 * One menu entry: a display name and its url.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class MenuItem2 extends BaseResponse implements Serializable  {
	private static final long serialVersionUID = 4695327240954065443L;
	public String menu_name;
	public String url;
}
