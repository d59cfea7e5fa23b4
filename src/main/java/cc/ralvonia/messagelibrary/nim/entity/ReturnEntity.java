/*
 * Serializable data holder layered on BaseEntity, with public fields for values a server response
 * may carry. Callers read and write these fields directly, without accessors.
 */
package cc.ralvonia.messagelibrary.nim.entity;

import com.altato.BaseEntity;

import java.io.Serializable;

public class ReturnEntity extends BaseEntity implements Serializable {
    /**
     * A fixed UID keeps previously serialized instances readable after compatible edits.
     */
    private static final long serialVersionUID = -4084997696450629564L;
    public String success_msg;
    public String QrCodeUrl;
    public String curr_account_telphone;
    public String curr_resume_telphone;
    public int left_can_call;
    public int sex;
    public String true_name;
    public String profile_url;
    public int isEmployNumEnough;
    public int job_vas_order_id;
    public String desc;
    public long account_money_detail_list_id;
    public long bill_start_time;
    public int is_can_call;
    public int is_bind_wechat_public;
}
