/*
 * Contact details: email, phone number and an int is_show_telphone flag.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ContactInfo extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = -2793823211293501238L;
	public String email;
	public String phone_num;
	public int is_show_telphone;
}
