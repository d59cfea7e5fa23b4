/*
 * Paged response that holds ServiceJobApplyInfo jobs together with the PageQuery parameters of
 * that page.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ServicePersonalJobList extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -2815460481226612367L;

    public List<ServiceJobApplyInfo> service_personal_job_list;
    public PageQuery query_param;
}
