/*
 * One chat message in both raw and parsed forms: the int MsgType and IsMeMsg and the jsonchar
 * string sit beside the enum fields chatMsgTypeEnum, isMeMsgEnum and wantedTypeEnum and the
 * JSONObject jsonObj. Nothing in this class derives the enum or object forms from the raw ones, so
 * whoever builds an instance sets both.
 */
package com.altato.user.entity;

import com.altato.NotificationType;
import com.altato.MessageType;
import com.altato.ChatSender;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ChatMessage2 extends BaseResponse implements Serializable  {

	private static final long serialVersionUID = -3019725081578337075L;

	public int ID;
	public int MsgType;
	public int SendUserId;
	public int FriendId;
	public String FriendNm;
	public String FriendPhotoUrl;
	/*1.通知签到，2.物流，其中签到人userId,#分割
	* 3.发布会议，其中再次唤起活动id*/
	public int GroupId;
	public int SignId;
	//2.发送人姓名，电话，地址
	public String SignSuccData;
	//已签到人userid#分割
	public String SignSuccUsers;
	public JSONObject jsonObj;
	public String Content;
	public String jsonchar;
	public MessageType chatMsgTypeEnum;
	public boolean isOverdue;
	public String MsgTip;//4016告知是否可下好评
	public int OwnUserId;
	public int ToType;
	public int IsMeMsg;
	public String shareUrl;
	public String shareTitle;
	public String shareDesc;
	//用作分享后的结果
	public String expand1;
    public String expand2;
    public String expand3;
	//是否带权限的消息，即企业用户的消息或者八大工种的消息否则是马甲用户发的消息
	public boolean isEntOrBd;
	//自己发的消息还是别人发的消息
	public ChatSender isMeMsgEnum;
	public NotificationType wantedTypeEnum;
	public long MsgTime;
	/**
	 * Optional list of ContentMessage entries attached to the message; null until assigned.
	 */
	public List<ContentMessage> utopiaData;

}
