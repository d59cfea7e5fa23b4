/*
 * One hot search word for a city, with its sort number, jump type and target as a job id or url,
 * login flag and label type.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class HotWordItem extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = 1179045251775705600L;
	public int cityId;
    public int sortNum;
    public int jumpType;
    public String jobId;
    public String jumpUrl;
    public String hotWord;
    public int isLogin;
    public int hotLabelEnum;//标签类型，0无标签 1火 2更新，3代表职能
}
