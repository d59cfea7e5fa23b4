/*
 * Serializable response entry for one work day, holding a pay status, onboarding info and the work
 * date that DateUtil formats as yyyy-MM-dd from the given long.
 */
package com.altato;

import com.ralvonia.utillibrary.DateUtil;
import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class WorkDayItem extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -1671869168988757828L;

    public WorkDayItem(PayStatus payDayStatusEnum, OnBoardInfo on_board_time, long workTime) {
        this.payDayStatusEnum = payDayStatusEnum;
        this.on_board_time = on_board_time;
        this.workTime = DateUtil.formatDate(workTime, "yyyy-MM-dd");
        // Only a ToPay status starts selected; any other status leaves isSel false.
        if (PayStatus.ToPay == this.payDayStatusEnum) {
            isSel = true;
        }
    }

    public String workTime = "";
    public PayStatus payDayStatusEnum;
    public OnBoardInfo on_board_time;
    public boolean isSel;
}
