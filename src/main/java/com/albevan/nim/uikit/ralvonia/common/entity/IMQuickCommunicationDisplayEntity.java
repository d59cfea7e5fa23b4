/*
 * Holds int codes for how a quick contact is shown. Boolean helpers and a text label are derived
 * from these codes by comparing them with fixed values, and nothing is validated on set.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMQuickCommunicationDisplayEntity {

    private int agree_apply_contact_type;
    private int contact_type;
    private int im_contact_type;
    private int quick_communication_type;
    private int stu_task_tips_job;

    public int getAgree_apply_contact_type() {
        return agree_apply_contact_type;
    }

    /**
     * Maps im_contact_type to a label: 1 gives "手机" (mobile phone), 2 gives "QQ" and 3 gives "微信"
     * (WeChat). Both 0 and any other value, such as 4 or -1, give an empty string, never null.
     */
    public String getCommunicationText() {
        if (im_contact_type == 0) {
            return "";
        } else if (im_contact_type == 1) {
            return "手机";
        } else if (im_contact_type == 2) {
            return "QQ";
        } else if (im_contact_type == 3) {
            return "微信";
        }
        return "";
    }

    public int getContact_type() {
        return contact_type;
    }

    public int getIm_contact_type() {
        return im_contact_type;
    }

    public int getQuick_communication_type() {
        return quick_communication_type;
    }

    public int getStu_task_tips_job() {
        return stu_task_tips_job;
    }

    /**
     * This is true only when agree_apply_contact_type equals 1.
     */
    public boolean isAlreadyAgreeCommunication() {
        return agree_apply_contact_type == 1;
    }

    /**
     * This and isRequestCommunication test the same field for 1 and 2, so at most one is true. A
     * value such as 0 or 3 makes both false.
     */
    public boolean isDirectCommunication() {
        return quick_communication_type == 1;
    }

    public boolean isRequestCommunication() {
        return quick_communication_type == 2;
    }

    /**
     * This is true only when stu_task_tips_job equals 1. contact_type has no derived helper and is
     * exposed only through its raw getter.
     */
    public boolean isShowEntAvatarInfo() {
        return stu_task_tips_job == 1;
    }

    public void setAgree_apply_contact_type(int agree_apply_contact_type) {
        this.agree_apply_contact_type = agree_apply_contact_type;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }

    public void setIm_contact_type(int im_contact_type) {
        this.im_contact_type = im_contact_type;
    }

    public void setQuick_communication_type(int quick_communication_type) {
        this.quick_communication_type = quick_communication_type;
    }

    public void setStu_task_tips_job(int stu_task_tips_job) {
        this.stu_task_tips_job = stu_task_tips_job;
    }

}
