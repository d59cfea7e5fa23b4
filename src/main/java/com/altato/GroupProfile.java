/*
 * Result type for a group's profile: the group details plus an md5_hash string. Because it
 * directly extends BaseResponse, ApiRequest2 calls init on a parsed instance, filling in the error
 * code, message and raw data.
 */
package com.altato;

import java.io.Serializable;
import java.util.List;

public class GroupProfile extends com.altato.user.entity.BaseResponse implements Serializable
{

    private static final long serialVersionUID = 5596830506749320974L;

    /**
     * 群资料
     */
    public Group2 group;

    public String md5_hash;

    /**
     * Inner, non-static class holding the group's name, owner ids, avatar URL, id and members; it
     * also directly extends BaseResponse.
     */
    public class Group2 extends com.altato.user.entity.BaseResponse implements Serializable
    {
    private static final long serialVersionUID = -7325975392929249040L;
    
    /**
     * 群成员列表
     */
    public List<AccountProfile> groupMembers;
    
    /**
     * 群名称
     */
    public String groupName;
    
    /**
     * 群创建人的bd_id
     */
    public long groupOwnerBd;

    /**
     * 群创建人的ent_id
     */
    public long groupOwnerEnt;

    /**
     * 群头像地址
     */
    public String groupProrileUrl;

    /**
     * 群的id
     */
    public String groupUuid;
    
    /**
     * 群成员数量
     */
    public int memberNums;
    }
}
