/*
 * Login reply: user id, profile url, real name, dynamic password and int flags for registration,
 * profile completion and pop-up prompts.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class LoginResult extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 5326887028741272698L;
	public int id;
	public String profile_url;
	public String true_name;
	public String dynamic_password;
	public int is_register;
	public int is_need_improve; //是否需要完善求职者信息，0为否，1为是
	public int is_need_pop;     //是否需要弹框提示，0为否，1为是
}
