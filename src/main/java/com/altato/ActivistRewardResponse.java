package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.util.List;

/**
 * Answer to shijianke_queryAcctSocialActivistReward: one page of referral rewards.
 */
public class ActivistRewardResponse extends BaseResponse {
    public List<RewardItem> stu_list;
    /** Paging of this page, sent back for the next. */
    public PageQuery query_param;
}
