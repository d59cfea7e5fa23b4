/*
 * OAuth token reply: access and refresh tokens, an openid and a long expires_in value.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class WechatAuthToken extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -7163863435020737698L;
	public String access_token;
	public long expires_in;
	public String refresh_token;
	public String openid;
}
