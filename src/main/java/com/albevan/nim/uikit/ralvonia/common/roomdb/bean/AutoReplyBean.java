/*
 * Serializable contact reply record: a call name and avatar, a contact value with its type code,
 * agreement flags, a job id, a second contact type code and a QR code string. Five public static
 * ints name the contact type codes, and getMessage maps contact_type onto a button label using
 * them. Everything else is plain getters and setters.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.io.Serializable;

public class AutoReplyBean implements Serializable {
    // contact_type 联系方式类型
    public static int type_auto_reply_wechat_public = 1;//	微信公众号
    public static int type_auto_reply_wechat = 2;//	微信
    public static int type_auto_reply_qq_group = 3;//	qq群
    public static int type_auto_reply_qq = 4;//	qq
    public static int type_auto_reply_phone = 5;//	手机号
    private String call_avatar;
    private String call_name;
    private String contact;
    private int contact_type;
    private int is_agree_apply_contact;
    private String jobId;
    private int stuIsAgreeContactExchange;

    public String getCall_avatar() {
        return call_avatar;
    }

    public String getCall_name() {
        return call_name;
    }

    public String getContact() {
        return contact;
    }

    public int getContact_type() {
        return contact_type;
    }

    public int getIs_agree_apply_contact() {
        return is_agree_apply_contact;
    }

    /**
     * A contact type code kept apart from contact_type; getMessage never reads it.
     */
    private int ralvonia_contact_type;//简客号 contact_type

    public int getRalvonia_contact_type() {
        return ralvonia_contact_type;
    }

    /**
     * 按钮文案,按联系方式类型区分
     *
     * @return
     */
    public String getMessage() {
        // Codes 1 to 4 all give the copy-and-add-friend label, while code 5 and any other value
        // give the copy-number label. For example, contact_type 3 fails the first two checks and
        // returns at the third. An unset contact_type of 0 passes every check and reaches the last
        // return.
        if (contact_type == type_auto_reply_wechat_public) return "复制加好友";
        if (contact_type ==
                type_auto_reply_wechat) return "复制加好友";
        if (contact_type ==
                type_auto_reply_qq_group) return "复制加好友";
        if (contact_type ==
                type_auto_reply_qq) return "复制加好友";
        //复制号码
        if (contact_type ==
                type_auto_reply_phone) return "复制号码";
        return "复制号码";
    }

    public void setCall_avatar(String call_avatar) {
        this.call_avatar = call_avatar;
    }

    public void setCall_name(String call_name) {
        this.call_name = call_name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }

    public void setIs_agree_apply_contact(int is_agree_apply_contact) {
        this.is_agree_apply_contact = is_agree_apply_contact;
    }

    private String wechat_qrcode;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public void setRalvonia_contact_type(int ralvonia_contact_type) {
        this.ralvonia_contact_type = ralvonia_contact_type;
    }

    public int getStuIsAgreeContactExchange() {
        return stuIsAgreeContactExchange;
    }

    public void setStuIsAgreeContactExchange(int stuIsAgreeContactExchange) {
        this.stuIsAgreeContactExchange = stuIsAgreeContactExchange;
    }
}
