package com.altato;

import com.altato.user.entity.ApplyJobResume;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.util.List;

/**
 * Answer to shijianke_queryContactApplyJobResumeList: one page of contact applications.
 */
public class ContactApplyResponse extends BaseResponse {
    public List<ApplyJobResume> contact_apply_job_resume_list;
    /** Paging of this page, sent back for the next. */
    public PageQuery query_param;
}
