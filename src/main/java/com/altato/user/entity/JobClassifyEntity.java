/*
 * One job category with an id, type, sort order, name and two enable flags; it declares no
 * serialVersionUID, so Java derives one from the class's fields.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class JobClassifyEntity  extends BaseResponse implements Serializable{
	
public int id;
public  int job_classify_type;
public int enable_limit_job;
public int enable_recruitment_service;
public int job_classify_order;
public String job_classify_name;
                
}
