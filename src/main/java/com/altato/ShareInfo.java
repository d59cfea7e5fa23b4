/*
 * Serializable response entity that holds the share link, title, text content and image URL as
 * public string fields.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class ShareInfo extends BaseResponse implements Serializable {
	
	/**
	 *分享信息
	 */
	private static final long serialVersionUID = -7809780476046577404L;
	public String share_url;
	public String share_title;
	public String share_content;
	public String share_img_url;
	
}
