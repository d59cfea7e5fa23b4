/*
 * Holds per-field verification statuses for a user profile. Most fields share the 1-to-4 scale,
 * while cityId, userType, sex and idCardVerifyStatus use their own codes.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class UserInfoEntity extends BaseResponse implements Serializable{
	
	private static final long serialVersionUID = 1179045251775705600L;
	public int trueName;//姓名状态，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int sex;
	public int cityId;//城市id，0：未知
	public int userType;//用户类型，1.个人，2.学校
	public int idCardVerifyStatus;//身份证验证状态（1未认证，2认证、3失败）
	public int height;//身高状态，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int healthCer;//健康证状态，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int education;//学历状态，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int stuIdCard;//学生证状态，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int startWorkTime;//开始工作时间，1.全认证，2.他人头像，3.错误头像，4.未认证
	public int lifePhotoUrl;//个人照片状态，1.全认证，2.他人头像，3.错误头像，4.未认证

	/**
	 * birthday is a status code on the same scale, not a date.
	 */
	public int birthday;//生日，1.全认证，2.他人头像，3.错误头像，4.未认证
}
