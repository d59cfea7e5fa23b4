/*
 * Holds one resume certificate; its id is a String while type is an int.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResumeCertificate extends BaseResponse implements Serializable{
	private static final long serialVersionUID = -659304208668236745L;
	
	public String resume_certificate_id;
	public String name;
	public String photo_url;
	public int type;

}
