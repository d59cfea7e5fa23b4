/*
 * Serializable response entity that adds six public status and time fields to BaseResponse.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class OnBoardInfo extends BaseResponse implements Serializable {
    /**
     * Kept fixed so Java serialization still accepts instances written before compatible class
     * edits.
     */
    private static final long serialVersionUID = 1680848154169653223L;
    public long on_board_time;//上岗时间
    public int on_board_status;//上岗状态
    public int on_board_time_id;//上岗时间类型Id
    public int is_be_pay_salary;//是否支持发放薪酬
    public int is_be_verify;    //是否需要实名认证
    public int stu_absent_type;     //学生缺勤类型
}
