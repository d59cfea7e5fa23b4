/*
 * Serializable response entity for one payroll check entry: ids, creation time, name, sex, profile
 * URL, phone, an integer amount, and the check's name, SMS text and integer status.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class PayrollCheckRecord extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -2166373687324216544L;
    public  long item_id;
    public  long account_id;
    public  long create_time;
    public  String true_name;
	public  Integer sex;
    public  String user_profile_url;
    public  int actual_amount;
    public  String telphone;
    public String payroll_check_name;
    public  String payroll_check_sms;
    public int payroll_check_status;
}
