package com.altato.user.entity;

import java.io.Serializable;

/**
 * Resume detail fields kept as ints; travels with EmployerIntention in ResumeDetailResponse.
 */
public class ResumeDetailInfo extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = 1179045251775705600L;
	public int trueName;             //姓名
	public int weight;              //体重
	public int height;             //身高
	public int workYear;          //工作经验
	public int highestEducation; //最高学历
	public int identity;  //身份
	public int wechat;   //微信
	public int gender;     //性别
	public int birthday;   //出生年月
	public int city;       //求职城市
	public int speciality;  //特长
	/**
	 * isExhibition and isSkip also appear, with the same names, on EmployerIntention.
	 */
	public int isExhibition; //是否牌面展示
	public int isSkip;       //是否允许雇主跳过开场白
}
