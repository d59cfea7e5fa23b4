/*
 * A content item with code, id, title, message text, link and image urls, type and publish time.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ContentMessage extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 697624074347519816L;

    public int code;
    public int content_id;

    public String title = "";
    public String message;
    public String linkUrl;
    public String imageUrl;
    public int type;
    public long publish_time;

    public ContentMessage(String title, String message) {
        super();
        // This assignment replaces the field initializer's value, so passing null leaves title
        // null.
        this.title = title;
        this.message = message;
    }

}
