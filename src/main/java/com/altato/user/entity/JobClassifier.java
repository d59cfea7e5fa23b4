/*
 * A job category with name, id, image url, status, market price, a JobLabel list and a
 * recruitment-service flag, plus two boolean flags isSel and isTurnGray that start false.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class JobClassifier extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -7844772808663864161L;

    public String job_classfier_name;
    public int job_classfier_id;
    public String job_classfier_img_url;
    public int job_classfier_status;
    public int job_classfier_market_price;
    public List<JobLabel> job_classifier_label_list;
    public int enable_recruitment_service;

    //@是否选中
    public boolean isSel;

    //@是否置灰
    public boolean isTurnGray;

    public JobClassifier() {
    }

    /**
     * Sets only name and id; the label list stays null.
     */
    public JobClassifier(String jobClassifyName, int classfierid) {
        this.job_classfier_name = jobClassifyName;
        this.job_classfier_id = classfierid;
    }
}
