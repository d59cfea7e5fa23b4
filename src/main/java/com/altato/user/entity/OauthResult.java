/*
 * OAuth reply: user id, oauth_id, an error string and an isSucc flag.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class OauthResult extends BaseResponse implements Serializable {

	private static final long serialVersionUID = -7412353620438615887L;
	public int id;
	public String error;
	public int oauth_id;
	public boolean isSucc;
}
