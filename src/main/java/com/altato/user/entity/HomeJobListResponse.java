/*
 * Groups several job lists for one response: the paged job_list, a selector list, guessLikeJobs,
 * and self_job_list with its own separately stored count.
 */
package com.altato.user.entity;

import com.altato.JobEntity;

import java.io.Serializable;
import java.util.List;

public class HomeJobListResponse extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 1157092373993244721L;

	public PageQuery query_param;
	public List<JobEntity> job_list;
	public List<LabelSelector> selector;
	public List<JobEntity> guessLikeJobs;
	public List<JobEntity> self_job_list;
	public int self_job_count;

}
