/*
 * Holds paging query parameters (page number, page size and a timestamp) as public fields on a
 * serializable BaseEntity subclass.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

import com.altato.BaseEntity;

import java.io.Serializable;

public class IMQueryParamEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 4214940024356035827L;
    public int page_num;
    public int page_size;
    /**
     * The timestamp is a boxed Long, so it stays null until assigned, while the two int fields
     * start at 0.
     */
    public Long timestamp;

}
