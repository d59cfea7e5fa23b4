/*
 * Holds one applicant linked to an applied job; account_id and contact_time are long while the
 * other ids are int.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ApplyJobResume extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -659304208668236745L;

	public int apply_job_id;
	public int resume_id;
	public long account_id;
	public String user_profile_url;
	public String true_name;
	public String stu_telephone;
	public int verify_status;
    public int hiring_page_stu_small_red_point;

	public long contact_time;

}
