package com.altato;

import com.altato.user.entity.BaseResponse;

/**
 * 提现申请（微信、支付宝）的返回
 */
public class OrderStatusInfo extends BaseResponse {
}
