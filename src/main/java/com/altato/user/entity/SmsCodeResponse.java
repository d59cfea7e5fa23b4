package com.altato.user.entity;

/**
 * Answer to shijianke_getSmsAuthenticationCode; callers read only the common result.
 */
public class SmsCodeResponse extends BaseResponse {
}
