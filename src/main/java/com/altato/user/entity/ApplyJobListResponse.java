/*
 * Holds a list of applied jobs with its paging query and two counts that nothing here ties to the
 * list size.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ApplyJobListResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 828627173485162452L;

	public PageQuery query_param;
	public List<ApplyJobDetailEntity> apply_job_list;
	public int apply_job_count_in_history;
	public int apply_job_list_count;


}
