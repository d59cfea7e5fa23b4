/*
 * Nine int fields for employer type and status, expected position and salary, work time, interval
 * and address, plus isExhibition and isSkip; ResumeDetailResponse pairs it with ResumeDetailInfo.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class EmployerIntention extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = 1179045251775705600L;
	public int employerType;
	public int employerStatus;
	public int expectedPosition;
	public int expectedSalary;
	public int workTime;
	public int workTimeInterval;
	public int workAddress;
	public int isExhibition;
	public int isSkip;

}
