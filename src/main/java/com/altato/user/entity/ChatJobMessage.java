/*
 * One job-related chat message with its ids, creation time, title, content, owning user, target
 * type and the jsonchar string.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ChatJobMessage extends BaseResponse implements Serializable  {

	private static final long serialVersionUID = -3019725081578337075L;

	public int ID;
	public int JobId;
	public long CreateTime;
	public String Content;
	public String Title;
	public int OwnUserId;

	public String jsonchar;
	public int ToType;

}
