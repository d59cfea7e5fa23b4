/*
 * Holds one user's profile, including sex as an int and an isFocus boolean. accountId is a String,
 * while resumeId and entInfoId are int.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class UserProfile extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -7641684883269982562L;

	public String accountId;
	public String telephone;
	public String nickname;
	public String name;
	public String desc;
	public String headUrl;
	public int sex;
	public String signature;
	public boolean isFocus;
	public String uuid;

	public int resumeId;

	public int entInfoId;


	public String entName;


}
