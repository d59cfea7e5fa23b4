/*
 * Summary of one chat group: group and job ids, title and image, owner and last sender, last
 * content and message type, refresh time, message count and a blacklist flag.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ChatGroupInfo extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = 8473223665683381862L;

    public int ID;
    public int GroupId;
    public String GroupUuid;
    public int JobId;
    public String Title;
    public String ImgUrl;
    public int OwnUserId;
    public int ToType;
    public int SendUserId;
    public String Content;
    public long RefreshTime;
    public String jsonchar;
    public int MsgType;
    public int MsgCount;
    public boolean isBlacklisted;
}
