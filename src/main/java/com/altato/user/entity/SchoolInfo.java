/*
 * Holds one school with its city id, area id, status and own id.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class SchoolInfo  extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 6377330151976015215L;
	
	public int cityId;
	public String schoolName;
	public int addressAreaId;
	public int status;
    public int id;
}
