/*
 * Account record that the response base type carries, with a fixed serialVersionUID so its
 * serialized form stays readable.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class AccountProfile extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -342926769199719289L;
    public long accountId;

    public String profileUrl;


    public String trueName;
}
