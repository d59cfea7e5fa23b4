package com.altato;

import com.altato.user.entity.BaseResponse;

import java.util.List;

/**
 * Answer to shijianke_stuQueryWorkExperice_v2: one page of the student's work history.
 */
public class WorkHistoryResponse extends BaseResponse {
    public List<WorkExperience2> work_history_list;
}
