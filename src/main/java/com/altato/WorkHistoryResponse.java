package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.util.List;

/**
 * Answer to shijianke_stuQueryWorkExperice_v2: one page of the student's work history.
 */
public class WorkHistoryResponse extends BaseResponse {
    public List<WorkExperience2> work_history_list;
    /** Paging of this page, sent back for the next. */
    public PageQuery query_param;
}
