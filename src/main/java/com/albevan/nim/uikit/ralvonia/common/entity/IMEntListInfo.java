/*
 * Serializable container for a page of enterprise entries, holding the entry list plus counts, a
 * query parameter object and a URL string.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.altato.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class IMEntListInfo extends BaseEntity implements Serializable {
	/**
	 * Fixing the serial version keeps previously serialized instances readable after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 140496578380888317L;

	public int ent_count;
	public List<IMEnterpriseInfoV2> ent_list;
	public IMQueryParamEntity query_param;
	public String resume_qa_list_url;
	/**
	 * Neither list_count nor ent_count is tied here to the size of ent_list.
	 */
	public int list_count;
}
