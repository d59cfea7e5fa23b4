/*
 * A personal service job posting: id, type and classify, title and description, admin and area
 * codes, coordinates, place, start and end dates, SalaryPeriod and SalaryInfo, status, city and
 * area ids, invite and acceptance counts and apply status.
 */
package com.altato.user.entity;

import com.altato.SalaryInfo;
import com.altato.SalaryPeriod;

import java.io.Serializable;

public class ServicePersonalJob extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -2164805429318540439L;

    public long service_personal_job_id;
    public int service_type;

    public String service_desc;

    public String service_title;

    public String admin_code;

    /**
     * Coordinates are kept as one string, not as separate numbers as in PoiLocation.
     */
    public String map_coordinates;

    public String working_place;

    public long working_time_start_date;

    public long working_time_end_date;

    public SalaryPeriod working_time_period;

    public SalaryInfo salary;

    public int status;

    public int city_id;

    public int address_area_id;

    public int invite_num;

    public int accept_invite_num;

    public int is_invite_this_st;

    public int service_type_classify_id;

    public long create_time;

    public int apply_status;

    public int platform_invite_accept_num;
    public String area_code;
    public String service_type_classify_name;

}
