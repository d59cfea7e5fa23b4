/*
 * Carries a job's applicant list with counts, page counts, the query used, the job title and
 * reward totals, as a serializable BaseResponse.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.io.Serializable;
import java.util.List;

public class JobApplyData extends BaseResponse implements Serializable {

    /**
     * Fixed so serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 1680848154169653223L;
    public List<ResumeDetail> apply_job_resume_list; //报名人列表
    public int apply_job_list_count;
    public int apply_list_page_count;
    public int hire_list_page_count;
    public PageQuery query_param;
    public String job_title;
    public int all_complete_num;
    public int social_activist_reward;
    public int social_activist_reward_unit;
    public int all_complete_day_num;
    public int all_social_activist_reward;
}
