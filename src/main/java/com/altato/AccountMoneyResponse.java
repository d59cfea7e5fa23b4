/*
 * A reply that holds the wallet balance as a single public field.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

/**
 * shijianke_queryAccountMoney 的返回：钱包余额信息
 */
public class AccountMoneyResponse extends BaseResponse {
    public WalletInfo account_money_info;
}
