/*
 * Describes the relation between an enterprise and a student around one job, using integer flag
 * fields plus the job's id, title and salary text. Two helpers turn flags into booleans by
 * comparing them with 1.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMEntAndStuJobRelationEntity {
    private int is_have_relation;
    private int is_pay_apply;
    private int is_recommend_job;
    private long job_id;
    private String job_salary;
    private String job_title;
    private int zm_authorization;

    public int getIs_have_relation() {
        return is_have_relation;
    }

    public int getIs_pay_apply() {
        return is_pay_apply;
    }

    public int getIs_recommend_job() {
        return is_recommend_job;
    }

    public long getJob_id() {
        return job_id;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public String getJob_title() {
        return job_title;
    }

    public int getZm_authorization() {
        return zm_authorization;
    }

    /**
     * Only the exact value 1 counts as a relation: 0, 2 or any other value gives false.
     */
    public boolean isHaveRelation() {
        return is_have_relation == 1;
    }

    /**
     * Reads is_recommend_job, not is_pay_apply, and is true only when it equals 1.
     */
    public boolean isNeedUserApplyJob() {
        return is_recommend_job == 1;
    }

    /**
     * Returns the same raw value as getIs_have_relation; use isHaveRelation for the boolean
     * reading.
     */
    public int is_have_relation() {
        return is_have_relation;
    }

    public void setIs_have_relation(int is_have_relation) {
        this.is_have_relation = is_have_relation;
    }

    public void setIs_pay_apply(int is_pay_apply) {
        this.is_pay_apply = is_pay_apply;
    }

    public void setIs_recommend_job(int is_recommend_job) {
        this.is_recommend_job = is_recommend_job;
    }

    public void setJob_id(long job_id) {
        this.job_id = job_id;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setZm_authorization(int zm_authorization) {
        this.zm_authorization = zm_authorization;
    }
}
