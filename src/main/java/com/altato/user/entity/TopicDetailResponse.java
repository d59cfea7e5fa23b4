/*
 * Wraps a single TopicDetail under the field topic_detail.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class TopicDetailResponse extends BaseResponse implements Serializable  {

	private static final long serialVersionUID = 4705028449702355317L;
    public TopicDetail topic_detail;
}
