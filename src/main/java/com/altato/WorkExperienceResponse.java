package com.altato;

import com.altato.user.entity.BaseResponse;

import java.util.List;

/**
 * Answer to shijianke_queryResumeExperienceList: the resume's work experiences.
 */
public class WorkExperienceResponse extends BaseResponse {
    public List<ResumeDetail.WorkExperience> resume_experience_list;
}
