/*
 * Holds an area record with two int ids, id and areaId, plus a name.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class AreaInfo extends BaseResponse implements Serializable {	
	private static final long serialVersionUID = -659304208668236745L;	
	public int id;
	public String name;
	public int areaId;

}
