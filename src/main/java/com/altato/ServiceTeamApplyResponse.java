/*
 * Reply holding an employer's service-team applications, each with an id, a service category name
 * and an experience count; the list is null when unset.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 雇主的成功案例（服务团队申请）列表。
 */
public class ServiceTeamApplyResponse extends BaseResponse {
	public List<ServiceTeamApply> service_team_apply_list;

	public static class ServiceTeamApply implements Serializable {
		public int id;
		public String service_classify_name;
		public int experience_count;
	}
}
