/*
 * Serializable response entity adding public data_content and data_md5 strings to the BaseResponse
 * fields.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class ContentData extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 3766811410514792832L;
	public String data_content;
	public String data_md5;

}
