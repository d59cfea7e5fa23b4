/*
 * Holds a list of reason strings; the list is null until assigned.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ReasonList extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 828627173485162452L;

	public List<String> reason;

}
