/*
 * Carries only a clock-in status code and the time of the punch.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class PunchStatusEntity extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 3184704267038500802L;
	public int punch_the_clock_status;//打卡状态：1已打卡，2未打卡
	public long punch_the_clock_time;
}
