/*
 * Serializable response record of public fields: an id, name, scope, app ID and key, several URL
 * strings, and a long createTime.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class ThirdPartyAuthConfig extends BaseResponse  implements Serializable {


    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 6118323055786962935L;

    public int id;

    public String name;

    public String scope;

    public String appID;

    public String redirectURL;

    public String getCodeURL;

    public String appKey;

    public String getAccessTokenURL;

    public String refreshTokenURL;

    public String getUserInfoURL;

    public long createTime;
}
