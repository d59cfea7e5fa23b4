/*
 * A string id and name pair, with the same two fields as IdNamePair.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class IdNameItem extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 1179045251775705600L;
	public String id;
	public String name;
}
