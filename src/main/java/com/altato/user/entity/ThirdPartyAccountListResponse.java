package com.altato.user.entity;

import java.util.List;

/**
 * Answer to shijianke_createSession: the session's keys and token, and the third-party accounts.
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
