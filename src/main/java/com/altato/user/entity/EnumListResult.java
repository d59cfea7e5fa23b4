/*
 * Wraps a single EducationListEntity in the enumList field.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class EnumListResult extends BaseResponse implements Serializable {	
	private static final long serialVersionUID = -659304208668236745L;	
	public EducationListEntity enumList;
}
