/*
 * String constants matched against the cmd value of an outside link.
 */
package com.altato;

/**
 * 外部链接 ?cmd= 的取值
 */
public class JumpCommands {
    public static final String CMD_JOB_DETAIL = "jobDetail";
    public static final String CMD_SERVICE_PERSONAL_JOB = "servicePersonalJob";
}
