/*
 * Wraps int type and result codes with a ResumeBaseInfo holding one int per resume base field.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResumeBaseResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 1179045251775705600L;

	public int type;

	public int result;
	public ResumeBaseInfo fields;
}
