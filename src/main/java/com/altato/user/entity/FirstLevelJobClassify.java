/*
 * Top-level job category with an id, a name, and status and type ints, nesting its second-level
 * JobClassifyEntity items; LinkageListView sums the sizes of those lists.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class FirstLevelJobClassify extends BaseResponse implements Serializable {
	
	public int first_level_job_classify_id;
	public String first_level_job_classify_name;
	public int first_level_job_classify_status;
	public int first_level_job_classify_type;
	public List<JobClassifyEntity> second_level_job_classify_list;
}
