/*
 * Holds a message's numeric type and id, along with the owning and sending user ids.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class MessageEntity extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;


	/**
	 * 消息类型，101系统消息，102应聘通知，103邀约通知，104面试通知
	 */
	public int ToType;

	/**
	 * ID
	 */
	public int ID;

	public int OwnUserId;

	public int SendUserId;
}
