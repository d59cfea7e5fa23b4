/*
 * One application to a personal service job: ids, apply status, title, description, place, date
 * range, SalaryPeriod and SalaryInfo, city and area ids, a list of ActionCardItem rows, and the
 * strings txtLeftTimeStr, txtTimeStr and salaryUnitStr.
 */
package com.altato.user.entity;

import com.altato.SalaryInfo;
import com.altato.SalaryPeriod;

import java.io.Serializable;
import java.util.List;

public class ServiceJobApplyInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 2121315127746603463L;

    public long service_personal_job_apply_id;
    public long service_personal_job_id;
    public int apply_status;

    public String service_desc;
    public String service_title;


    public String working_place;

    public String txtLeftTimeStr;
    public String txtTimeStr;

    /**
     * Boxed Long, so it reads null rather than 0 when unset.
     */
    public Long left_apply_time;

    public long working_time_start_date;

    public long working_time_end_date;
    public SalaryPeriod working_time_period;
    public SalaryInfo salary;
    public List<ActionCardItem> list;
    public int status;

    public int city_id;

    public int address_area_id;
    public String salaryUnitStr;

    public boolean isFirstHistory, isHistory;
}
