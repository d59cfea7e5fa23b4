/*
 * One task list entry: long id and uuid, hot and fresh icon flags, classify id and image, title,
 * salary, applied and remaining counts, and an isReadJob flag.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class TaskInfo2 extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = 7636930107548138060L;

    public long task_id;
    public String task_uuid;
    public int show_hot_icon;
    public int show_fresh_icon;
    public int task_classify_id;
    public String task_classify_img_url;
    public String task_title;
    public int task_salary;
    public int task_has_apply_valid_num;
    public int task_left_can_apply_count;
    public boolean isReadJob;

}
