/*
 * Pairs a list of resume profiles with its paging query and a count stored separately from the
 * list.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ApplyJobResumeListResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -8408368050573356471L;

	public int apply_job_resume_count;
	public PageQuery query_param;
	public List<ResumeProfile> apply_job_resume_list;

}
