/*
 * Response that describes the chosen job categories as an id list and a name list, along with the
 * full first-level category tree and an is_improve int.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobClassifySelection extends BaseResponse implements Serializable {
    public List<Integer> choose_job_classify_id_list;

    public List<String> choose_job_classify_name_list;

    public ArrayList<FirstLevelJobClassify> first_level_job_classify_list;

    public int is_improve;
}
