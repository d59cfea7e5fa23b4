/*
 * Serializable data holder for one job posting. It covers identity, title and type, salary and
 * work period, hiring counts, requirement checks, enterprise and location, status, and the current
 * student's apply, collect and contact state. Every field is public and mutable. The only logic is
 * in three boolean helpers, and each returns true only when its int flag equals 1 and
 * MyApplication.isOpenIm() is true. The nested JobTypeLabel pairs a label name with an added price
 * amount.
 */
package com.altato;

import com.ixnotro.jkzhaopin.MyApplication;
import com.altato.user.entity.ApplyJobResume;
import com.altato.user.entity.ApplyRecordEntity;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ContactAddress;
import com.altato.user.entity.JobTag;

import java.io.Serializable;
import java.util.List;

public class JobEntity extends BaseResponse implements Serializable {

    /**
     * Changing this value makes previously serialized JobEntity data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -9057126098680350533L;
    public int job_id;

    // 招聘详情uuid
    public String job_uuid;

    public String topic_id;

    // 小红点
    public int job_employ_big_red_point;
    public int ent_big_red_point;

    /**
     * The element type is left open, so readers must check and cast each element themselves.
     */
    public List<?> expect_on_board_stu_counts;

    public String map_coordinates;
    public String qq_group;
    public boolean isReadJob;
    public boolean isSelPoint;

    // 招聘类型
    public int job_type_id;

    // 招聘标题
    public String job_title;

    public int enable_recruitment_service;

    public int is_direct_apply;
    public int is_jump_im; // 是否跳转IM
    /**
     * Boxed Integer, so null, meaning the value was never set, is kept apart from 0. The same
     * applies to the other Integer fields below.
     */
    public Integer is_fit_job_limit;//是否满足职位限制
    public String fit_job_limit_desc;//职位限制提示语

    /**
     * These check_* fields are nullable Integers, and unboxing one that is null throws
     * NullPointerException.
     */
    public Integer check_health_cer; // 体检报告
    public Integer check_age; // 年龄
    public Integer check_height; // 身高
    public Integer check_sex; // 性别
    public Integer check_stu_id_card; // 学生证
    public Integer check_life_photo; // 生活照
    public Integer check_rel_name_verify; // 实名认证

    public Integer health_cer;
    public Integer stu_id_card;
    public Integer life_photo;
    public Integer rel_name_verify;

    // 微信公众号
    public String wechat_public;

    // 工作地址
    public String working_place;

    public int job_type;
    public String ageStr;
    public String LocationStr;
    public String txtSettlementMethodStr;
    public String workTimeStr;
    public double day_salary;

    public SalaryInfo salary;

    public String job_desc;
    public String job_comment;
    public String soft_content;
    /**
     * C-style array declaration, which gives the same String[] type as String[] job_label.
     */
    public String job_label[];
    public String qq_number;
    public String wechat_number;

    public List<JobTypeLabel> job_type_label;

    // 置顶
    public int stick;

    // 热门
    public int hot;

    // 精准职位
    public int is_accurate_job;

    // VIP专享
    public int is_vip_job;

    public int job_rank_type;

    // 赚钱职位
    public int is_social_activist_job;

    // 赚钱职位接单奖励金额
    public int social_activist_reward;

    // 赚钱职位奖励单位
    public int social_activist_reward_unit;

    public SalaryPeriod working_time_period;
    public long work_time_start;
    public long work_time_end;
    public String work_start_end_hours_str;
    // 上岗日期
    public long working_time_start_date;
    // 离岗日期
    public long working_time_end_date;

    // 招聘人数
    public int recruitment_num;
    // 已招到人数
    public int has_been_filled;
    public int hired_resume_count;
    // 闪聘
    public int point;

    // 所属企业ID
    public int enterprise_info_id;
    public EnterpriseProfile enterprise_info;

    public long create_time;
    public long update_time;
    public String refresh_time_desc;
    public int view_count;
    public int weight;

    public int icon_status;
    public String job_classfie_img_url;
    public String job_classfie_name;    // 名称

    public int through;

    public String admin_code; // 行政地区编码
    public String area_code; // 基础区域编码
    public int address_area_id;
    public String address_area_name;
    public int city_id;
    public String city_name;
    public String distance;

    public int trade_loop_status;   // 结算状态
    public int trade_loop_finish_type;  // 结算类型
    public int status; // 当前状态
    /**
     * Nothing in this class keeps statusEnum in step with the int status field, so each must be
     * set on its own.
     */
    public VerifyStatus statusEnum;
    public int source;

    @Deprecated
    public Integer age;
    public Integer sex;
    public Integer academic_certificate;
    public Integer work_experience; //工作年限
    public Integer height; //身高

    public int age_low;
    public int age_high;
    public Integer age_unlimited;

    public String job_close_reason_str; //关闭原因
    public int job_close_reason; // 关闭原因

    public int all_hired_resume_count;
    public int deliver_count;

    public int undeal_apply_num;
    public int contact_apply_num;
    public List<JobTag> job_tags;

    public int job_recruitment_process_num;

    public int ent_account_status;
    public long apply_dead_time;
    public ApplyRecordEntity.ParttimeJob.DeadTime dead_time;

    public boolean isDirectApply() {
        // Both conditions must hold. For example, is_direct_apply == 1 with
        // MyApplication.isOpenIm() false gives false, and so does is_direct_apply == 0 with IM
        // open.
        return is_direct_apply == 1 && MyApplication.isOpenIm();
    }

    // 1 跳转IM
    public boolean isJumpIM() {
        // Same rule as isDirectApply: the is_jump_im flag alone is not enough without
        // MyApplication.isOpenIm().
        return is_jump_im == 1 && MyApplication.isOpenIm();
    }

    // 1 在线职位
    public int job_classify_type;

    public boolean isOnlineJob() {
        // Uses job_classify_type, declared just above, together with the same
        // MyApplication.isOpenIm() gate.
        return job_classify_type == 1 && MyApplication.isOpenIm();
    }

    public List<ApplyJobResume> apply_job_resumes;
    public List<ApplyJobResume> apply_job_contact_resumes;
    public int contact_apply_job_resumes_count;
    public int apply_job_id;
    public Integer apply_job_date;
    public ShareInfo share_info_not_sms;
    public ContactAddress contact;

    public boolean isHistory;
    public boolean isFirstHistory;

    public String share_info;
    public String salaryUnitStr;

    public String revoke_reason;

    public int student_applay_status;
    public int student_collect_status;
    public int student_contact_status;

    public Integer today_is_can_apply;

    public int guarantee_amount_status;

    public int click_confirm_work_status;

    public int is_show_red_packets;

    public int perfectInfoType;

    // 职位卡片角标icon
    public String icon_url;

    /**
     * A non-static inner class, so each label holds a reference to its enclosing JobEntity, can
     * only be created through one, and serializes that whole JobEntity along with itself.
     */
    public class JobTypeLabel extends BaseResponse implements Serializable {

        private static final long serialVersionUID = 8460240815561570597L;

        public int label_add_price; // 加价金额
        public String label_name;

    }
}
