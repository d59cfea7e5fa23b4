package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shijianke_im_getMgrGroups: the groups the user manages.
 */
public class GroupListResp extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<GroupInfo> groups;
}
