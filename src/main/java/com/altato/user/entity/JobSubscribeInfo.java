/*
 * A job subscription preference: job classes as one string, salary range, job type, available time
 * range with its unit, a nested ResumeDetail.SubscribeJobInfo and a toast flag.
 */
package com.altato.user.entity;

import com.altato.ResumeDetail;

import java.io.Serializable;

public class JobSubscribeInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -659304208668236745L;
				   
    public String subscribe_job_classify_str;          //期望工种

    public int expect_salary_min;               //期望薪资

    public int expect_salary_max;               //期望薪资

    public int expect_job_type;                 //期望工作类型 1为全职 2为兼职

    /**
     * Start and end times are strings, while expect_work_time_type gives their unit.
     */
    public String expect_work_time_start;       //可工作时间

    public String expect_work_time_end;         //可工作时间

    public int expect_work_time_type;           //可工作时间 1天 2小时

    public ResumeDetail.SubscribeJobInfo subscribe_job_info;
    public int expect_job_status;               //是否展示toast 1是展示，0是不展示




}
