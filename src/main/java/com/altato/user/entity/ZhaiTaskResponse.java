/*
 * A list of TaskInfo2 entries with zhai_task_count and the PageQuery query_param.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ZhaiTaskResponse extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = -4727899971497220826L;

    public List<TaskInfo2> zhai_task_list;
    public int zhai_task_count;
    public PageQuery query_param;
}
