/*
 * A topic's id, name, description and its url, detail page url, icon url and status, and a
 * sort_order kept as a string.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class TopicDetail extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = -7153787780893543580L;
    public String sort_order;
    public String web_detail_url;
    public String topic_desc;
    public String topic_desc_url;
    public String topic_name;
    public int topic_id;
    public String icon_url;
    public int icon_status;
}
