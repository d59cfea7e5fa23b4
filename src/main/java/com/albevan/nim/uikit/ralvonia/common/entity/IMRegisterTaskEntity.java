/*
 * Describes one registration task: its assignment and task ids, task name, the employer account id
 * and profile URL, counts, and a not-finished flag. All fields are public, so callers may use the
 * fields directly or the accessors.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMRegisterTaskEntity {

    public int assign_id;
    public String ent_account_id;
    public String ent_account_profile_url;
    public int have_not_finished_task;
    /**
     * max_num, stu_assign_num and submit_task_num are stored independently. Nothing here checks
     * them against one another, so submit_task_num may exceed max_num if the source data says so.
     */
    public int max_num;
    public int stu_assign_num;
    public int submit_task_num;
    public int task_id;
    public String task_name;

    public int getAssign_id() {
        return assign_id;
    }

    public String getEnt_account_id() {
        return ent_account_id;
    }

    public String getEnt_account_profile_url() {
        return ent_account_profile_url;
    }

    public int getHave_not_finished_task() {
        return have_not_finished_task;
    }

    public int getMax_num() {
        return max_num;
    }

    public int getStu_assign_num() {
        return stu_assign_num;
    }

    public int getSubmit_task_num() {
        return submit_task_num;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    /**
     * This returns true exactly when have_not_finished_task is 0. Any nonzero value, for example
     * 1, gives false. Check which meaning a caller expects before changing either side.
     */
    public boolean notFinishedTask() {
        return have_not_finished_task == 0;
    }

    public void setAssign_id(int assign_id) {
        this.assign_id = assign_id;
    }

    public void setEnt_account_id(String ent_account_id) {
        this.ent_account_id = ent_account_id;
    }

    public void setEnt_account_profile_url(String ent_account_profile_url) {
        this.ent_account_profile_url = ent_account_profile_url;
    }

    public void setHave_not_finished_task(int have_not_finished_task) {
        this.have_not_finished_task = have_not_finished_task;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setStu_assign_num(int stu_assign_num) {
        this.stu_assign_num = stu_assign_num;
    }

    public void setSubmit_task_num(int submit_task_num) {
        this.submit_task_num = submit_task_num;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

}
