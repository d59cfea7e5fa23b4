/*
 * Serializable job card: title, id, a classification code, settlement and salary text, employer
 * name, experience, education and age requirements, city, area and place, a shelf mode code,
 * working time fields and an apply date int. Besides getters and setters, two checks read
 * job_classify_type to tell online from part-time jobs, and toString prints every field.
 * PostCardConverter turns the whole bean into a string for Room.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.io.Serializable;

public class PostCardBean implements Serializable {

    private String job_title;
    /**
     * job_id is a long, unlike the int codes around it, so ids beyond the int range are kept
     * whole.
     */
    private long job_id;
    /**
     * Read by isOnlineJobType and isPartTimeJobType: 1 means online and 2 part-time. The value 0,
     * which it holds when never set, satisfies neither, and so does any other number.
     */
    private int job_classify_type;
    private String job_settlement_value;
    private String job_salary;
    private String enterprise_name;
    private String job_work_experience;
    private String job_academic_certificate;
    private String job_age_limit;
    private String job_city_name;
    private String job_address_area_name;
    private String working_place;
    /**
     * shelf_mode and apply_job_date are ints with no checks here, and they stay 0 when unset.
     */
    private int shelf_mode;
    /**
     * The working time comes as four separate strings: a period, a start, an end and a combined
     * time. Nothing here keeps them consistent with each other.
     */
    private String working_time_period;
    private String working_time_start;
    private String working_time_end;
    private String working_time;
    private int apply_job_date;

    public int getApply_job_date() {
        return apply_job_date;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getJob_academic_certificate() {
        return job_academic_certificate;
    }

    public String getJob_address_area_name() {
        return job_address_area_name;
    }

    public String getJob_age_limit() {
        return job_age_limit;
    }

    public String getJob_city_name() {
        return job_city_name;
    }

    public int getJob_classify_type() {
        return job_classify_type;
    }

    public long getJob_id() {
        return job_id;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public String getJob_settlement_value() {
        return job_settlement_value;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getJob_work_experience() {
        return job_work_experience;
    }

    public int getShelf_mode() {
        return shelf_mode;
    }

    public String getWorking_place() {
        return working_place;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getWorking_time_end() {
        return working_time_end;
    }

    public String getWorking_time_period() {
        return working_time_period;
    }

    public String getWorking_time_start() {
        return working_time_start;
    }

    /**
     * Exact match on 1. For example, a card with job_classify_type 2 returns false here and true
     * from isPartTimeJobType.
     */
    public boolean isOnlineJobType() {
        return job_classify_type == 1;
    }

    public boolean isPartTimeJobType() {
        return job_classify_type == 2;
    }

    public void setApply_job_date(int apply_job_date) {
        this.apply_job_date = apply_job_date;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setJob_academic_certificate(String job_academic_certificate) {
        this.job_academic_certificate = job_academic_certificate;
    }

    public void setJob_address_area_name(String job_address_area_name) {
        this.job_address_area_name = job_address_area_name;
    }

    public void setJob_age_limit(String job_age_limit) {
        this.job_age_limit = job_age_limit;
    }

    public void setJob_city_name(String job_city_name) {
        this.job_city_name = job_city_name;
    }

    /**
     * Changing this code changes what isOnlineJobType and isPartTimeJobType return.
     */
    public void setJob_classify_type(int job_classify_type) {
        this.job_classify_type = job_classify_type;
    }

    public void setJob_id(long job_id) {
        this.job_id = job_id;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public void setJob_settlement_value(String job_settlement_value) {
        this.job_settlement_value = job_settlement_value;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setJob_work_experience(String job_work_experience) {
        this.job_work_experience = job_work_experience;
    }

    public void setShelf_mode(int shelf_mode) {
        this.shelf_mode = shelf_mode;
    }

    public void setWorking_place(String working_place) {
        this.working_place = working_place;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public void setWorking_time_end(String working_time_end) {
        this.working_time_end = working_time_end;
    }

    public void setWorking_time_period(String working_time_period) {
        this.working_time_period = working_time_period;
    }

    public void setWorking_time_start(String working_time_start) {
        this.working_time_start = working_time_start;
    }

    /**
     * Lists the fields in declaration order, wrapping string fields in single quotes and leaving
     * numeric ones bare. A null title prints as job_title='null'. A card with title Cashier and id
     * 7 starts PostCardBean{job_title='Cashier', job_id=7, job_classify_type=...
     */
    @Override
    public String toString() {
        return "PostCardBean{" +
                "job_title='" + job_title + '\'' +
                ", job_id=" + job_id +
                ", job_classify_type=" + job_classify_type +
                ", job_settlement_value='" + job_settlement_value + '\'' +
                ", job_salary='" + job_salary + '\'' +
                ", enterprise_name='" + enterprise_name + '\'' +
                ", job_work_experience='" + job_work_experience + '\'' +
                ", job_academic_certificate='" + job_academic_certificate + '\'' +
                ", job_age_limit='" + job_age_limit + '\'' +
                ", job_city_name='" + job_city_name + '\'' +
                ", job_address_area_name='" + job_address_area_name + '\'' +
                ", working_place='" + working_place + '\'' +
                ", shelf_mode=" + shelf_mode +
                ", working_time_period='" + working_time_period + '\'' +
                ", working_time_start='" + working_time_start + '\'' +
                ", working_time_end='" + working_time_end + '\'' +
                ", working_time='" + working_time + '\'' +
                ", apply_job_date=" + apply_job_date +
                '}';
    }
}
