/*
 * Holds one task with its job, reward figures, counts and salary. job_salary is a String while
 * salary is a SalaryInfo object, and the two are kept as separate fields.
 */
package com.altato.user.entity;

import com.altato.SalaryInfo;
import com.altato.ShareInfo;

import java.io.Serializable;

public class TaskInfo extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -1813819396984328348L;

	public long task_id;
	public int job_id;
	public String job_title;
	public String social_unit;
	public int social_activist_reward;
	public int social_activist_reward_unit;
    public ShareInfo share_info_not_sms;
	public int task_status;
	public int apply_num;
	public int hire_num;
	public int view_num;
	public int finish_work_num;
	/**
	 * isHistory and isFirstHistory are plain booleans with no link to task_status in this class.
	 */
	public boolean isHistory;
	public boolean isFirstHistory;
	public int job_status;
	public String job_salary;
	public int expect_reward;
	public int receive_reward;
	public SalaryInfo salary;

}
