/*
 * Serializable record of an enterprise's profile, counts and status flags, all as public fields
 * with no behavior. The only constructor takes isSearchMore, so every instance states that flag up
 * front.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.altato.BaseEntity;

import java.io.Serializable;

public class IMEnterpriseInfoV2 extends BaseEntity implements Serializable {
    /**
     * The fixed serial version keeps previously serialized instances readable across compatible
     * field changes.
     */
    private static final long serialVersionUID = -9081921028568003651L;

    /**
     * Field initializers run before the constructor body, so new IMEnterpriseInfoV2(true) ends
     * with isSearchMore true even though its declaration sets false.
     */
    public IMEnterpriseInfoV2(boolean isSearchMore) {
        this.isSearchMore = isSearchMore;
    }

    public int acct_amount;
    public int advance_amount;
    public String business_licence_url;
    public String city_id;
    public String city_name;
    public String desc;
    public String email;
    public long enterprise_id;
    public String enterprise_name;
    public String industry_name;
    public int is_apply_service_team;
    public String profile_url;
    public String register_no;
    /**
     * Boxed Integer, so sex can be null when unknown, unlike the primitive int fields, which
     * default to 0.
     */
    public Integer sex;
    public String telphone;
    public String true_name;
    public int verifiy_status;
    public long view_time;
    public int complaint_for_entread_count;
    public String alipay_user_name;
    public String alipay_user_true_name;
    public int bind_wechat_status;
    public int bind_wechat_public_num_status;
    public int job_ing_count;
    public String last_read_resume_time_desc;
    public String deal_resume_used_time_avg_desc;//平均处理简历时长
    public int service_team_experience_count;
    public int is_bd_bind_account;
    public int history_publish_success_job_count;
    /**
     * 身份证号
     */
    public String id_card_no;
    /**
     * ent_id and ent_name sit next to enterprise_id and enterprise_name, with different types for
     * the ids; nothing here keeps the pairs in sync.
     */
    public int ent_id;
    public String ent_name;
    public String ent_short_name;
    public int industry_id;
    public String industry_desc;
    public boolean isSearchMore = false;
    public int complaint_bystu_count;

    public int identity_mark;
    /**
     * 实名认证状态
     */
    public int id_card_verify_status;
    public int service_team_apply_count;
    /**
     * 收藏状态
     */
    public int student_focus_status;
    public int service_team_apply_ordered_count;
    public int stu_fans_count;
    public int evalu_byent_count;
    public int stu_complaint_ent_small_red_point;
    public int ent_job_complete_hire_small_red_point;
}
