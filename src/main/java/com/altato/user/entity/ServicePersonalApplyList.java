/*
 * Paged response of ServiceJobApplyInfo applications, with a list count, a history list count and
 * the PageQuery parameters of the page.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ServicePersonalApplyList extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -2815460481226612367L;

    public int service_personal_apply_list_count;
    public int history_service_personal_apply_list_count;

    public List<ServiceJobApplyInfo> service_personal_apply_list;

    public PageQuery query_param;
}
