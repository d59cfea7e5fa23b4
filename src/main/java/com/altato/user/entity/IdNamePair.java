/*
 * A string id and name pair; IdNameItem has the same two fields.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class IdNamePair extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 8813554677651394416L;
	
	public String id;
	public String name;
}
