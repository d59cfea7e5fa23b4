/*
 * Serializable response that carries three public string fields, ossResPath among them, on top of
 * what BaseResponse adds.
 */
package com.altato.user.entity;

import java.io.Serializable;

/**
 * app  urls 信息
 */
public class AppPathInfo extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -4789202330868343962L;
    public String integralDetail;

    public String autoLoginRequest;
    public String ossResPath;

}
