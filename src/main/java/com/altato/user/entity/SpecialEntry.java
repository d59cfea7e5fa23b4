/*
 * Holds one special entry: icon, title, page id, URL, a type int, and linked job and topic ids.
 * special_entry_id is a long while the other ids are int.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class SpecialEntry extends BaseResponse implements Serializable{

    private static final long serialVersionUID = 1179045251775705600L;

    public long special_entry_id;
    public String special_entry_icon;
    public String special_entry_title;
    public int app_page_id;
    public String special_entry_url;
    public int special_entry_type_new;
    public int special_job_id;
    public int job_topic_id;
}
