/*
 * Holds one complaint with the parties, the related job and application, read states and contact
 * details, all as public fields.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ComplaintRecord extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -4789202330868343962L;

    public long complaint_id;
    public long complaint_account_id;
    public long target_account_id;

    public  int complaint_status;
    public  String complaint_content;
    /**
     * This is a boxed Long, unlike the other time fields. It can be null, and auto-unboxing it
     * into a long throws NullPointerException when unset.
     */
    public  Long complaint_time;
    public  int ent_read_status;
    public  int stu_read_status;

    public  String stu_name;
    public  String stu_telephone;

    public String ent_telephone;
    public  String complaint_reply_content;

    public  long apply_job_id	;
    public  long apply_job_time;
    public  int jobId;
    public  String job_title	;
    public  int job_city_id	;

    public  String user_profile_url;
    public  String ent_name;
    public  String img_url;
    public  String city_name	;
    public  String job_address_are_name	;
    public  int job_address_area_id	;
    /**
     * Stored as a float, so it can carry fractional averages such as 4.5.
     */
    public  float evalu_byent_level_avg	;
    public int stu_verify_status;

    public int complaint_account_im_open_status;

    public  int target_account_im_open_status;

    public  int hot	;
}
