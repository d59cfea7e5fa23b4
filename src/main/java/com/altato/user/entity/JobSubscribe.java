/*
 * Holds one job subscription as public fields: account, working time, city, job classification,
 * salary, area and a push-type int, none of them validated.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class JobSubscribe extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -9024248051149620358L;

    public int job_subscribe_account_id;
    public int working_time;
    public int city_id;
    public String city_name;
    public int job_classify_id;
    public String job_classify_name;
    public String img_url;
    public PriceInfo salary;
    public int address_area_id;
    public String address_area_name;
    public int subscribe_push_type;

}
