/*
 * Holds filter settings for a city. city_id is a String here while City.id is an int, and the two
 * id lists are int arrays that may be null.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class JobFilterConfig extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 2167789795003738540L;

    public List<SelectableOption> child_area;

    public String city_id;

    public City city_info;

    public List<JobClassifier> job_classifier_list;

    public int[] address_area_id_list;

    public int[] job_classify_id_list;

    public int is_improve;

    public int work_time;


}
