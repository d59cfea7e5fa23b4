/*
 * Serializable education record of a resume: ids, school name, an int education code with its
 * display string, entry and graduation times as strings, and profession.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResumeEducation extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -659304208668236745L;
    public String resume_educate_id;
    public String school_id;

    public String school_name;
    public int education;
    public String education_str;
    public String enter_time;
    public String graduate_time;

    public String profession;



}
