/*
 * Describes a part-time job posting together with its applicants. parttime_job carries the
 * posting, apply_job_resumes the applicant resumes, apply_job_resumes_count their count, and
 * im_open_status whether chat is on.
 */
package com.altato.user.entity;

import com.altato.EnterpriseProfile;
import com.altato.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class ApplyRecordEntity extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 5859518964426671306L;

	/**
	 * A non-static inner class, so each ParttimeJob instance belongs to an enclosing
	 * ApplyRecordEntity; DeadTime nests inside it the same way.
	 */
	public class ParttimeJob extends BaseResponse implements Serializable {

		private static final long serialVersionUID = 6752551854411793669L;
		

		public int hired_resume_count;
		public String share_info;
		public String job_desc;
		public long create_time;
		public int deliver_count;
		public String job_classfie_name;
		public int view_count;
		/**
		 * Salary, contact and deadline are nested objects, with PriceInfo and ContactAddress
		 * coming from this package.
		 */
		public PriceInfo salary;
		public ContactAddress contact;
		public DeadTime dead_time;
		public long refresh_time;
		public int sms_apply_allowed;
		public int job_type;
		/**
		 * A structured ShareInfo, unlike share_info, which is a plain string.
		 */
		public ShareInfo share_info_not_sms;
		public int has_been_filled;
		public String enterprise_name;
		public int city_id;
		public int hot;
		public int topic_id;
		public int address_area_id;
		public int recruitment_num;
		public int status;
		public String working_place;
		public String revoke_reason;//(拒绝原因)
		public int job_id;
		public String job_title;

		public long work_time_start;// 当该字段为 0 时表示不限制
		public long work_time_end;// 当该字段为0时表示不限制
		public int job_type_id;// 厂房后台配置的职位类型
		public int source;// 1自建，2对接，3各种职位市场
		public String icon_url;
		public int working_time;
		public String map_coordinates;
		public int student_collect_status;//学生是否收藏该岗位，1未收藏，2已收藏
		public int student_applay_status;//学生是否报名该岗位，1未报名，2已报名
		public int job_close_reason;//1 私密，2.招满结束；3.手动关闭
		public String job_close_reason_str;//0：普通结束；1：被下架；2.招满结束；3.手动关闭
		public String address_area_name;
		public String city_name;
		public EnterpriseProfile enterprise_info;
		public int enterprise_info_id;
		public String job_comment;

		/**
		 * The meaning of value depends on type: type 3 with value 7 means seven days, while type 2
		 * puts a date in value.
		 */
		public class DeadTime extends BaseResponse implements Serializable {
			private static final long serialVersionUID = -2311822013781425725L;
			public int type;// 截至时间类型：1不限制，2限时间，3限天数
			public long value;// ( 类型:1长期，2当类型为2时表示截至日期，类型为3时表示多少天)
			public long start;// 开始日期
		}
	}

	public ParttimeJob parttime_job;
	public long account_id;
	public List<ApplyJobResume> apply_job_resumes;
	public int apply_job_resumes_count;
	public int im_open_status;//是否开启IM:1开启,2关闭
}
