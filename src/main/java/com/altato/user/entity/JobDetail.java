/*
 * Holds the full detail for one job as seen alongside an application. It covers job facts, salary,
 * location, enterprise data, and many int status and read flags for both sides of the application.
 * All members are public fields with no logic, so any combination of values can be stored.
 */
package com.altato.user.entity;

import com.altato.EnterpriseProfile;

import java.io.Serializable;
import java.util.List;

public class JobDetail extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 3279229873141765326L;

	public int apply_job_id;
	public int ent_account_id;
	public long apply_time;
	/**
	 * Applicant resumes for this application; this stays null, not an empty list, until assigned.
	 */
	public List<ApplyJobResume> apply_job_resumes;

	public int has_been_filled;
	public int trade_loop_status;
	public int job_id;
	public int source;
	public String icon_url;
	public int job_type;

	public String job_classify_img_url;
	public int job_type_id;

	/**
	 * Two similarly named image URL fields exist, job_classify_img_url and job_classfie_img_url.
	 * They are separate fields, and nothing copies one into the other.
	 */
	public String job_classfie_img_url;
	/**
	 * An array, so its length is fixed once assigned; it is null when unset.
	 */
	public String[] job_label;
	public PriceInfo salary;
	public int mposition;
	public int position;

	public String working_place;
	public String job_desc;
	public String job_title;
	public int recruitment_num;
	public int view_count;
	public int address_area_id;
	public String address_area_name;
	public String job_address_area_name;
	public String job_city_name;
	public int distance;
	public long create_time;
	public long job_refresh_time;
	public long refresh_time;
	public String refresh_time_desc;
	public int status;
	public int hot;
	public int stick;
	public int resume_num;
	public EnterpriseProfile enterprise_info;
	public int enterprise_verified;
	public String user_profile_url;
	public int city_id;
	public String city_name;
	public int student_collect_status;
	public String resume_city_name;

	public int student_applay_status;

	public int topic_id;
	public int job_close_reason;

	public ContactAddress contact;

	/**
	 * Typed as a class nested inside ApplyRecordEntity.ParttimeJob, so this class depends on that
	 * nesting.
	 */
	public ApplyRecordEntity.ParttimeJob.DeadTime dead_time;

	public String ent_contact_tel;

	public int ent_open_im_status;

	/**
	 * The time-left values are long, while the flags below are int.
	 */
	public long stu_default_refused_time_left;
	public long ent_default_refused_time_left;

	public int app_fail_apply_sturead_status;
	public int app_succ_apply_sturead_status;
	public int my_app_apply_sturead_status;
	public int stuapply_entread_status;

	public int ent_employ_status;
	public String ent_employ_memo;

	public int ent_evalu_status;
	public int ent_evalu_level;
	public String ent_evalu_content;
	public long ent_evalu_time;
	public int stu_evalu_status;
	public String stu_evalu_content;
	public int stu_evalu_level;
	public long stu_evalu_time;

	public int stu_agree_status;
	public String stu_agree_memo;

	public int ent_complaint_status;
	public int stu_complaint_status;
	public long stu_default_refused_time;
	public int bothagree_sturead_status;
	public int bothagree_entread_status;
	public int sturefuse_entread_status;
	public int entagree_sturead_status;
	public int entrefuse_sturead_status;

}
