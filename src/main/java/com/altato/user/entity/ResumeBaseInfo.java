package com.altato.user.entity;

import java.io.Serializable;

/**
 * Resume base fields kept as ints, carried as the fields member of ResumeBaseResponse.
 */
public class ResumeBaseInfo extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 1179045251775705600L;
	public int trueName;  //姓名
	public int workExperienceInList;
	public int expectJobStatus;  //期望工种
	public int expectSalaryMin;  //期望薪资
	public int expectSalaryMax;  //期望薪资
	public int expectJobType;  //期望工作类型
	public int expectWorkTimeStart;  //可工作时间
	public int expectWorkTimeEnd;  //可工作时间
	public int expectWorkTimeType;  //可工作时间
	public int sex;  //性别
	public int jobClassifyId;   //期望工作
	public int startWorkTime;   //开始工作时间
	public int education;       //最高学历
	public int birthday;       //出生年月
	public int addressAreaId;   //我的位置
	public int cityId;         //求职城市
	/**
	 * Boxed Integer, so jobType can be null, unlike the int fields above, which default to 0.
	 */
	public Integer jobType;
}
