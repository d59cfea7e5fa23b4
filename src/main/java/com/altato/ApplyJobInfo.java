/*
 * Reply to the job-detail request. It holds the job, the employer's IM account and a complaint
 * flag. It also holds two resume lists, those who applied and those who asked about the job, each
 * with its own count field.
 */
package com.altato;

import com.altato.user.entity.ApplyJobResume;
import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 岗位详情（shijianke_getJobDetail 的返回）：岗位本身和报名、咨询过的人。
 */
public class ApplyJobInfo extends BaseResponse implements Serializable {
	public JobEntity parttime_job;
	/** 雇主的 IM 账号，0 = 未开通 IM */
	public int account_id;
	/** 1 = 本岗位是投诉工单 */
	public int is_complaint_work_order;
	public List<ApplyJobResume> apply_job_resumes;
	public int apply_job_resumes_count;
	public List<ApplyJobResume> contact_apply_job_resumes;
	public int contact_apply_job_resumes_count;

	public boolean isComplaintWorkOrder() {
		// Only the value 1 counts as a complaint work order; 0 and any other value read as false.
		return is_complaint_work_order == 1;
	}
}
