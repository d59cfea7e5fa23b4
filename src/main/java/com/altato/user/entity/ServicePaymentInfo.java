/*
 * Payment record for a service job: bill and order ids, phone numbers, call allowance counts,
 * person details, a QR code url, a bind flag, the nested ServicePersonalJob and an
 * isEmployNumEnough switch.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ServicePaymentInfo extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = -4084997696450629564L;
	public long bill_start_time;
	public long account_money_detail_list_id;
	public int job_vas_order_id;
	public String curr_account_telphone;
	public String true_name;
	public String curr_resume_telphone;
	public int is_can_call;
	public int left_can_call;
	public String profile_url;
	public String desc;
	public String success_msg;
	public int sex;
	public String QrCodeUrl;
	public int is_bind_wechat_public;
	public ServicePersonalJob service_personal_job;
	public int isEmployNumEnough;//控制是否满缴开关
}
