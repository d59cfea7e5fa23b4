/*
 * Wraps the list of ResumeCertificate entries for a resume.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ResumeCertificateResponse extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = -659304208668236745L;
	public List<ResumeCertificate> resume_certificate_list;
}
