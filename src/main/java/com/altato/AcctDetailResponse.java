/*
 * A reply carrying one page of wallet details with the account amounts, the page's query
 * parameters, and a password flag kept as an int.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.util.List;

/**
 * shijianke_queryAcctDetail_v2 的返回：余额（分）、预付款（分）、是否设置钱包密码、一页明细
 */
public class AcctDetailResponse extends BaseResponse {
    public PageQuery query_param;
    public int acct_amount;
    public int advance_amount;
    public int has_set_bag_pwd;
    public List<AcctDetailItem> detail_list;
}
