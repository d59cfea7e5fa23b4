/*
 * Result type for job list responses: jobs, part-time jobs, list counts and paging; as a direct
 * BaseResponse subclass it gets init after parsing in ApiRequest2.
 */
package com.altato;

import com.altato.user.entity.PageQuery;

import java.io.Serializable;
import java.util.List;

public class JobListResult extends com.altato.user.entity.BaseResponse implements Serializable
{

    private static final long serialVersionUID = 997183233459715351L;

    /**
     * 职位信息列表
     */
    public List<JobEntity> job_list;
    
    
    /**
     * 我的职位列表总数
     */
    public int self_job_list_count;
    
    /**
     * 历史职位列表总数
     */
    public int history_job_list_count;

    /**
     * 分页信息
     */
    public PageQuery query_param;

    /**
     * 兼职专区列表
     */
    public List<JobEntity> parttime_job_list;

}
