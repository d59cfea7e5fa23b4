/*
 * Result of a work-date check: a conform flag and a code, both boxed Integers that may be null,
 * plus a content string and a limit flag.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class WorkdateCheckEntity extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -9187373232833568027L;

    public Integer isConform;

    public Integer code;

    public String content;
    /**
     * 是否周工作日期限制时间
     */
    public boolean isWorkdateLimit;

}
