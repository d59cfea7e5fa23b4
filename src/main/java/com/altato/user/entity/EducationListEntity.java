/*
 * Wraps the list of education types from the server, each an EducationTypeEntity with an id and a
 * name.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class EducationListEntity extends BaseResponse implements Serializable{
	private static final long serialVersionUID = -659304208668236745L;	
	
	public List<EducationTypeEntity> listResumeEducationTypeEnum;
	
}
