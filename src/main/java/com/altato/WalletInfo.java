/*
 * Carries wallet balances and flags as public int fields on a BaseResponse, serializable under a
 * fixed serialVersionUID.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

/**
 * 钱包信息封装类
 */
public class WalletInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -9002626384044755255L;

    /**
     * 总余额
     */
    public int total_amount;

    /**
     * 可提现
     */
    public int available_amount;

    /**
     * 冻结金额
     */
    public int frozen_amount;

    public int has_set_bag_pwd;

    public int money_bag_small_red_point;
}
