/*
 * Response body for a paged student list: the query parameters used, the number of detail items
 * and a list of PayrollCheckRecord rows.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.PageQuery;

import java.io.Serializable;
import java.util.List;

// 学生列表详情
public class StudentListDetail extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1782122214985785223L;
    public PageQuery query_param;// 查询参数
    public int detail_item_count;// 明细项的条数
    public List<PayrollCheckRecord> stu_list;
}
