package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/***
 * 可报名信息
 */
public class JobCanApplyInfo extends BaseResponse implements Serializable {

    //可报名日期
    public List<Long> job_can_apply_date;

}
