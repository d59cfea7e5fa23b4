/*
 * Plain data holder whose public fields are named like the reply keys. It inherits the base reply
 * fields from BaseResponse and is Serializable, so it can be put into an Intent or Bundle.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.LivePhotoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 雇主（企业）资料，shijianke_getEnterpriseBasicInfo 的返回，也是岗位的 enterprise_info。
 */
public class EnterpriseProfile extends BaseResponse implements Serializable {
	/**
	 * enterprise_id is a long and ent_id is an int. They are separate fields, and nothing here
	 * copies one into the other.
	 */
	public long enterprise_id;
	public int ent_id;
	public String account_id;
	public String ent_account_id;
	public String enterprise_name;
	public String ent_name;
	public String ent_short_name;
	public String true_name;
	public String profile_url;
	public String industry_name;
	public String industry_desc;
	public String desc;
	public String telphone;
	public String city_name;
	public String company_city_name;
	public String company_area_name;
	public String company_address;
	public List<LivePhotoInfo> live_photo;
	/** 1 = 已关注 */
	public int student_focus_status;
	/**
	 * This is kept apart from student_focus_status, and nothing here links the two values.
	 */
	public int app_student_focus_status;
	public int verifiy_status;
	/** 列表末尾的“查看更多”项 */
	public boolean isSearchMore;
}
