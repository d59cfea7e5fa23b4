/*
 * App update info: version number, a url, an int forced-update flag and a description.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class VersionInfo extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -4621052805571899742L;
	public int version;
	public String url;
	public int need_force_update; //1为必须更新，0为非必须更新
	public String version_desc;
}
