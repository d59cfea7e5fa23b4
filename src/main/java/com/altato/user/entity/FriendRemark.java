/*
 * Holds remark data for one contact. addTime is a primitive long, so unlike FriendRecord.AddTime
 * it reads 0 rather than null when unset.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class FriendRemark extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 103997280931697113L;
    public String remarkName;
    public String accountId;
    public String uuid;
    public String headUrl;
    public int remind;
    public String telephone;
    public long addTime;

    public int priVersion;
    public int version;
    
    public int resumeId;
}
