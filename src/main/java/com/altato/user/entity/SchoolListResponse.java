/*
 * Wraps a list of SchoolInfo entries, null until assigned.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class SchoolListResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 4391856172653587624L;
	
	public List<SchoolInfo> school_list;

}
