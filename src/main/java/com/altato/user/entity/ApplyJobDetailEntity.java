/*
 * Holds the detail of one job application: job ids and timing, classification and area, the trade
 * status of the application, contact channels, the employer's evaluation, and read, IM and red-dot
 * status for both sides. Fields are public, with ints for coded states and longs for the time
 * fields and the account id.
 */
package com.altato.user.entity;

import com.altato.SalaryInfo;

import java.io.Serializable;
import java.util.List;

public class ApplyJobDetailEntity extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -1735398366821571746L;

	public int apply_job_id;
	public int job_id;
	public String job_uuid;
	public int enterprise_info_id;
	public long deadline_time_start;//岗位开始时间
	public long deadline_time;//岗位结束时间	
	public int job_type;//学生兼职打工类型：1打包兼职或 2日结兼职 3 长期兼职 4 寒暑兼职 5 学生就业
	public int job_classif_id;//学生兼职岗位类别id（厂房后台新建的岗位表的id）
	public int job_address_area_id;
	public int job_close_type;
	public int stu_absent_type;//占位字段，默认值 0 ，后台废弃
	public String city_name;
	public String job_classify_name;
	public String job_address_area_name;
	public int ent_open_im_status;
	public long ent_read_resume_time;
	public long trade_loop_status_update_time;
	public int trade_loop_finish_type;
	public long trade_loop_finish_time;
	public int confirm_on_board; //确认入职状态:1未知（默认状态）,2已上岗,3未上岗
	public String job_title;
	public int recruitment_num;
	public long job_refresh_time;
	public String distance;
	public SalaryInfo salary;
	public String job_working_place;
	public int trade_loop_status;
	/**
	 * ActionCardItem entries attached to this application.
	 */
	public List<ActionCardItem> list;
	public String contact_phone_num;
	public String wechat_number;
	public String wechat_public;//公众号
	public String qq_group;//qq群
	public String qq_number;//qq号
	public String ent_evalu_content;//企业评价内容
	public int ent_evalu_level;//企业评价等级
	public boolean isClick;
	public boolean isShowHistory;
	public int ent_big_red_point_status;//是否显示红色原点（请参见 推送枚举说明）
	public int ent_account_status;//商家最近在线状态
	public String LocationStr;
	public long ent_account_id;
	public int stu_big_red_point_status;
	public int stu_open_im_status;
	public long stu_apply_resume_time;
	public String spare_phone_number;
	/**
	 * work_experience and academic_certificate are boxed Integers, so they stay null when absent,
	 * unlike the int fields, which default to 0.
	 */
	public Integer work_experience;//工作经验
	public Integer academic_certificate;
	public String stu_reciv_apply_reason;
	public int is_complainted;//（1=未接受编辑投诉）
}
