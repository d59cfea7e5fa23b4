/*
 * A user's resume profile as one flat record: identity and personal details, school, evaluation
 * average and totals, many counters for read, agree, refuse, complaint and evaluation events, a
 * work time list, location, red-point flags, IM and trade loop states, and nested contact details.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeProfile extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -1835815610618030881L;
    public int resume_id;
    public String profile_url;
    public String nick_name;
    public String true_name;
    public int user_type;   //3-招聘者  5-服务者
    public String desc;
    public String birthday;
    public String grade;
    public int sex;
    /**
     * A float average stored beside evalu_byent_level_sum; nothing here recomputes one from the
     * other.
     */
    public float evalu_byent_level_avg;
    public int evalu_byent_level_sum;
    public int school_id;
    public String school_name;
    public String idcard;
    public int break_promise_count;
    public int complaint_for_sturead_count;
    public int bothagree_for_sturead_count;
    public int tostu_evalu_for_sturead_count;
    /**
     * List of Long values paired with the int stu_work_time_type; null until assigned.
     */
    public List<Long> stu_work_time;
    public int stu_work_time_type;   //学生工作时间类型
    public int height;
    public int verify_status;
    public int entagree_for_sturead_count;
    public int entrefuse_for_sturead_count;
    public int bind_wechat_status;
    public int Weight;
    public int enterprise_collect_status;
    public int enterprise_collect_count;
    public int address_area_id;
    public String address_area_name;

    public int city_id;
    public String city_name;

    public int wanted_job_count;
    public int work_experice_count;
    public int work_history_count;
    public int account_id;
    public int job_collect_count;
    public int view_count;
    public int working_experience_small_red_point;
    public int my_apply_job_big_red_point;
    public int break_promise_small_red_point;
    public int account_im_open_status;
    public int trade_loop_status;
    public int trade_loop_finish_type;

    /**
     * Nested ContactInfo; null until assigned.
     */
    public ContactInfo contact;
    //@ 我的历史评价
    public int evalu_byent_count;
    public int both_evalu_for_sturead_count;
    public int complaint_byent_count;

    public long ent_read_resume_time;
}
