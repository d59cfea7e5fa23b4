package com.altato;

import com.altato.user.entity.ApplyJobResume;
import com.altato.user.entity.BaseResponse;

import java.util.List;

/**
 * Answer to shijianke_queryContactApplyJobResumeList: one page of contact applications.
 */
public class ContactApplyResponse extends BaseResponse {
    public List<ApplyJobResume> contact_apply_job_resume_list;
}
