/*
 * Stores one chat message as public fields; the ids are int, RefreshTime is a long, and Status is
 * an int the class does not constrain.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ChatMessage extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -4974258672092066860L;

    public int ID;
    public String MessageId;
    public int OwnUserId;
    public int SendUserId;
    public String Message;
    public String FriendNm;
    public String UUID;
    public String PhotoUrl;
    public long RefreshTime;
    public int Status;

}
