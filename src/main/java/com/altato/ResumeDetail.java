/*
 * A reply model of plain public fields, one per reply key, with nested WorkExperience and
 * SubscribeJobInfo types. Boxed Integer fields stay null when unset, while int and long fields
 * default to 0.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.IdNamePair;

import java.io.Serializable;
import java.util.List;

/**
 * 简历详情（shijianke_getResumeDetail 的返回），也用作人脉列表、个人中心的用户信息。
 */
public class ResumeDetail extends BaseResponse implements Serializable {
	public int resume_id;
	public String true_name;
	public String profile_url;
	public String user_profile_url;
	public String telphone;
	public String account_telphone;
	public String wechat_number;
	/**
	 * Boxed, so code reading sex, age, user_type, education or expect_job_status must check for
	 * null before unboxing, or it throws a NullPointerException.
	 */
	public Integer sex;
	public Integer age;
	public String birthday;
	public String birthmonth;
	public Integer user_type;
	/**
	 * Primitive, so an absent value reads as 0, the same as a real zero.
	 */
	public int height;
	public int weight;
	public Integer education;
	public String education_str;
	public int school_id;
	public String school_name;
	public String profession;
	public String specialty;
	public String work_year;
	public String start_work_time_new;
	public String obode;
	public String desc;
	public int city_id;
	public String city_name;
	public String province_name;
	public int address_area_id;
	public String address_area_name;
	public int id_card_verify_status;
	public String stu_id_card_no;
	public String stu_id_card_url;
	public String health_cer_no;
	public String health_cer_url;
	/**
	 * Lists stay null when unset rather than empty, so check them before iterating.
	 */
	public List<LifePhoto> life_photo;
	public List<WorkExperience> resume_experience_list;
	public Integer expect_job_status;
	public int expect_job_type;
	public int expect_salary_min;
	public int expect_salary_max;
	public String expect_work_time_start;
	public String expect_work_time_end;
	public int expect_work_time_type;
	public String subscribe_job_classify_str;
	public String subscribe_address_area_str;
	public SubscribeJobInfo subscribe_job_info;
	public String alipay_user_name;
	public String alipay_user_true_name;
	public int is_apply_service_personal;
	public int is_public;
	public int bind_wechat_public_num_status;
	public String complete_full_time;
	public int stu_focus_ent_count;
	public int stu_collect_job_count;
	public int integral_balance;
	public long acct_amount;
	public int resume_view_num;
	public String last_login_time_str;
	public int complete_work_num;
	public int break_promise_count;
	public int task_applying_count;
	public int task_salary_sum;
	/** 人脉：工作时间（秒），按 stu_work_time_type 格式化到 my_stu_work_time_str */
	public List<Long> stu_work_time;
	public int stu_work_time_type;
	public String my_stu_work_time_str;
	public int social_activist_complete_day_count;
	public int social_activist_reward;

	/** 工作经历 */
	public static class WorkExperience implements Serializable {
		/**
		 * Nested types implement Serializable because ResumeDetail is serialized together with its
		 * lists of them.
		 */
		public long resume_experience_id;
		public String corp_name;
		public String job_title;
		public int job_classify_id;
		public String salary;
		public String job_begin_year_month;
		public String job_end_year_month;
		public String job_content;
		public String job_classify_name;
		public long job_begin_time;
		public long job_end_time;
	}

	/** 订阅（求职意向）城市 */
	public static class SubscribeJobInfo implements Serializable {
		/**
		 * The city id is a string here, unlike the resume's own int city_id.
		 */
		public String subscribe_city_id;
		public String subscribe_city_name;
		/**
		 * Same rule as the outer lists: null when unset.
		 */
		public List<IdNamePair> subscribe_address_area_arr;
		public List<IdNamePair> subscribe_job_classify_arr;
	}
}
