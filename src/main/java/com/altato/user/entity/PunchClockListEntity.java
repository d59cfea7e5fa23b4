/*
 * One page of clock-in records with its paging query; each entry is a PunchClockEntity.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class PunchClockListEntity extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -8408368050573356471L;

	public PageQuery query_param;
	public List<PunchClockEntity> punch_the_clock_list;
}
