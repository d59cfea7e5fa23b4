/*
 * Holds a page of TaskInfo entries with its query, a reward total, a history count and several int
 * flags, none checked against the list.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class TaskListResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 920959315876394784L;

	public PageQuery query_param;
	public List<TaskInfo> task_list;
	public int all_receive_reward;
	public int in_history_task_list_count;
	public int social_activist_status;
	public int is_receive_social_activist_push;
	public int job_topic_id;


}
