/*
 * Response that wraps the job_classifier_list of JobClassifier items together with the md5_hash
 * string returned beside it.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class JobClassifierData extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 4534724345512261304L;
    public List<JobClassifier> job_classifier_list;
    public String md5_hash; // 本次请求 返回的 列表内容对应的
}
