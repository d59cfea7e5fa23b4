/*
 * One clock-in record: the status, code, time and place of the punch, the person's profile,
 * resume, application and account ids, and the coordinates kept as strings.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class PunchClockEntity extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -7974676355627558079L;

	public int punch_the_clock_status;//打卡状态：1已打卡，2未打卡
	public String obode;//打卡编码
	public long punch_the_clock_time;//打卡时间
	public String punch_the_clock_location;//打卡地址
	public String profile_url;
	public int resume_id;
	public int apply_job_id;
	public String true_name;
	public int accont_id;
	public int sex;
	public String punch_the_clock_lng;//打卡人经度
	public String punch_the_clock_lat;//打卡人纬度
	public boolean isExpired;//计算打卡状态是否已过期
	
}
