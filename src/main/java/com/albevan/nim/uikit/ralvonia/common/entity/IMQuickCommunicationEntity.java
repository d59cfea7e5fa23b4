/*
 * Wraps a PostCardBean job card together with an int pin flag. isTop turns that flag into a
 * boolean.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;

public class IMQuickCommunicationEntity {

    private int is_top;
    private PostCardBean job_card;

    public int getIs_top() {
        return is_top;
    }

    public PostCardBean getJob_card() {
        return job_card;
    }

    /**
     * This is true only when is_top equals 1. Any other value, 0 included, counts as not pinned.
     */
    public boolean isTop() {
        return is_top == 1;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setJob_card(PostCardBean job_card) {
        this.job_card = job_card;
    }

}
