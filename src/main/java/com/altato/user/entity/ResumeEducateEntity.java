/*
 * Wraps a resume's list of ResumeEducation entries from the server.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeEducateEntity extends BaseResponse implements Serializable{

	private static final long serialVersionUID = -659304208668236745L;
	
	public List<ResumeEducation > resume_educate_list;
	
}
