/*
 * Combines a ResumeDetailInfo with an EmployerIntention in one reply.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResumeDetailResponse extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = 1179045251775705600L;
	public ResumeDetailInfo resumeInformation;
	public EmployerIntention resumeEmployerIntention;
	
}
