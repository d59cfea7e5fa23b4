/*
 * One area node with its id, name and areaId, plus a list of AreaInfo children that forms a second
 * level.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class AreaInfo2 extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -659304208668236745L;
	public int id;
	public String name;
	public int areaId;
	public List<AreaInfo> childArea;

}
