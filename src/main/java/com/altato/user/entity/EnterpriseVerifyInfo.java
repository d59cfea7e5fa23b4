/*
 * Groups three AccountVerifyInfo records: the account record and the last business licence and
 * last ID card verification records.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class EnterpriseVerifyInfo extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 7912067737546721732L;

	public AccountVerifyInfo account_info;
    public AccountVerifyInfo last_business_licence_verify_info;
    public AccountVerifyInfo last_id_card_verify_info;
	
	/**
	 * Non-static inner class, so each instance is tied to an enclosing EnterpriseVerifyInfo and is
	 * created through outer.new AccountVerifyInfo(); it holds names, registration number, image
	 * urls and statuses.
	 */
	public class AccountVerifyInfo extends BaseResponse implements Serializable {
		private static final long serialVersionUID = 1832502426637036723L;
		public String enterprise_name;
		public String true_name;
		public String regist_num;
		public int verifiy_status; 
		public String business_licence_url;
		public String id_card_url_back;
		public String id_card_url_front;
		public String id_card_no;
		public int id_card_verify_status;
		public int job_ing_count;
		public String id_card_url_third;
	}
}
