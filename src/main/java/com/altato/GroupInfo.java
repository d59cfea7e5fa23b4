/*
 * Serializable group record on top of BaseResponse, holding a UUID, numeric id, name and profile
 * image URL.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class GroupInfo extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -5471036174678529919L;

    public String groupUuid;
    public long groupId;
    public String groupName;
    public String groupProrileUrl;

}
