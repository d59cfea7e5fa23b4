/*
 * Holder for a task settlement card: counts of assigned, submitted and passed tasks, a message
 * title, notice and sub type codes and a tips string kept as given. It has only getters and
 * setters.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

public class RegisterTaskSettlementCardBean {

    /**
     * assign_task_num : 19
     * message_title : 任务分配人次
     * notic_type : 18
     * pass_task_num : 0
     * sub_type : 361
     * submit_task_num : 2
     * tips : 剩余可领取人数 15人
     */

    private int assign_task_num;
    private String message_title;
    private int notic_type;
    /**
     * The three counts are independent ints. Nothing here checks that passed does not exceed
     * submitted or that submitted does not exceed assigned; the sample's 19 assigned, 2 submitted
     * and 0 passed is simply stored as set.
     */
    private int pass_task_num;
    private int sub_type;
    private int submit_task_num;
    /**
     * tips holds ready text and is not derived from the counts here.
     */
    private String tips;

    public int getAssign_task_num() {
        return assign_task_num;
    }

    public String getMessage_title() {
        return message_title;
    }

    public int getNotic_type() {
        return notic_type;
    }

    public int getPass_task_num() {
        return pass_task_num;
    }

    public int getSub_type() {
        return sub_type;
    }

    public int getSubmit_task_num() {
        return submit_task_num;
    }

    public String getTips() {
        return tips;
    }

    public void setAssign_task_num(int assign_task_num) {
        this.assign_task_num = assign_task_num;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public void setNotic_type(int notic_type) {
        this.notic_type = notic_type;
    }

    public void setPass_task_num(int pass_task_num) {
        this.pass_task_num = pass_task_num;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setSubmit_task_num(int submit_task_num) {
        this.submit_task_num = submit_task_num;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
