package com.altato.user.entity;

import java.util.List;

/**
 * shijianke_createSession 的返回：会话 id、登录挑战码、登录密码加密用的公钥、用户令牌，以及第三方账号列表。
 */
public class ThirdPartyAccountListResponse extends BaseResponse {
	private String sessionId;
	private String challenge;
	private String pub_key_exp;
	private String pub_key_modulus;
	private String userToken;
	public List<ThirdPartyAccount> thridPartyAccountList;

	public String getSessionId() {
		return sessionId;
	}

	public String getChallenge() {
		return challenge;
	}

	public String getPub_key_exp() {
		return pub_key_exp;
	}

	public String getPub_key_modulus() {
		return pub_key_modulus;
	}

	public String getUserToken() {
		return userToken;
	}
}
