/*
 * Pairs a display flag with a PostCardBean job card for a quick-apply status. The boolean
 * isExhibition reads the int flag.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;

/**
 * com.albevan.nim.uikit.ralvonia.common.entity
 */
public class IMQuickApplyStatusEntity {

    private int is_exhibition;
    private PostCardBean job_information;

    public int getIs_exhibition() {
        return is_exhibition;
    }

    public PostCardBean getJob_information() {
        return job_information;
    }

    /**
     * This is true only when is_exhibition is exactly 1. Values 0, 2 or -1 all give false.
     */
    public boolean isExhibition() {
        return is_exhibition == 1;
    }

    public void setIs_exhibition(int is_exhibition) {
        this.is_exhibition = is_exhibition;
    }

    public void setJob_information(PostCardBean job_information) {
        this.job_information = job_information;
    }

}
