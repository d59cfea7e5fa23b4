/*
 * Holds only the long id of one life photo.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class LifePhoto extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 6779697372007458626L;
	
	public long life_photo_id;

}
