package com.altato.user.entity;

import java.util.List;

/**
 * Answer to shijianke_queryStuSubscribeConfig: the student's job-push subscription.
 */
public class StuSubscribeConfig extends BaseResponse {
    public int work_time;
    public int is_improve;
    public City city_info;
    /** All job classes offered; job_classify_id_list holds the ids subscribed to. */
    public List<JobClassifier> job_classifier_list;
    public int[] job_classify_id_list;
    /** All areas of the city; address_area_id_list holds the ids subscribed to. */
    public List<AreaInfo> child_area;
    public int[] address_area_id_list;
}
