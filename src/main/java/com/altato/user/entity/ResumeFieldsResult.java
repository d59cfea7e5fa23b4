/*
 * Pairs an integer result code with a UserInfoEntity of field statuses.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResumeFieldsResult  extends BaseResponse implements Serializable{
	
	private static final long serialVersionUID = 1179045251775705600L;
	public int result;
	public UserInfoEntity fields;
}
