/*
 * Holds one job tag, with a filling constructor and an empty one.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class JobTag extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 6500978774305240639L;
    public String tag_id;
    public String tag_title;
    public String tag_img_url;
    public String fullname_tag_img_url;
    public boolean isSel;
    public int tag_rank;

    /**
     * Note the argument order: title first, then id. The other fields keep their defaults, isSel
     * false and tag_rank 0.
     */
    public JobTag(String strTag, String strTagID) {
        super();
        this.tag_title = strTag;
        this.tag_id = strTagID;
    }

    public JobTag() {
        super();
    }

}
