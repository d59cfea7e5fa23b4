/*
 * Serializable work-history entry extending BaseResponse, with public fields for employer, job
 * title, employer evaluation, work period and place, read and written directly without accessors.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WorkExperience2 extends BaseResponse implements Serializable {

	/**
	 * Keeping this fixed lets earlier serialized instances still load after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 8984805466555530826L;
	public int history_id;
	public int job_type;
	public int resume_id;
	public int apply_job_id;
	public int stu_work_history_type;
	public long create_time;
	public String ent_name;
	public String job_title;
	public int ent_evalu_level;
	public String ent_evalu_content;
	public String stu_work_time;
	public long work_start_time;
	public long work_end_time;
	public int stu_work_time_type;
	public List<Long> stu_work_time_arr;

	public long ent_evalu_time;
	public String work_time;
	public String working_place;//工作地点
}
