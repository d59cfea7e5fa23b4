package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.util.List;

/**
 * One page of employers (search, viewers, followed), with the paging to send back for the next page.
 */
public class EnterpriseListResponse extends BaseResponse {
    public List<EnterpriseProfile> ent_list;
    public PageQuery query_param;
}
