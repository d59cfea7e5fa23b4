/*
 * Holds one friend entry as public fields. AccountId is a String here although UserInfo2 stores
 * AccountId as an int, and AddTime is a boxed Long that may be null.
 */
package com.altato.user.entity;

import java.io.Serializable;


public class FriendRecord extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -682494056124293063L;

    public int ID;
    public int OwnUserId;
    public String FriendNm;
    public String FirstStr;
    public Long AddTime;
    public String HeadUrl;
    public String AccountId;
    public String FriendRm;
    public int ResumeId;
    public int EntInfoId;
    public String Expand;
    public String Telephone;
    public String Uuid;

}
