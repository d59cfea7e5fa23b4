/*
 * Enum pairing each message kind with an integer code and a Chinese description, with lookups from
 * a code back to its kind.
 */
package com.altato;

public enum MessageType {
	None(-1, "没找到"),

	AddFriendReq(10001, "新增好友请求"),
	AddFriendRsp(10002, "新增好友响应"),
	AddBlackListRsp(10003, "被加入黑名单通知"),
	FriendDelRsp(10004, "被好友删除通知"),
	FocusOrCancelEnt(10005, "关注或取消用户关注"),

	Txt(20001, "文本或者文字表情"),// 文本信息
	Img(20002, "图片"),// 图片
	voice(20003, "语音"),// 语音
	Location(20004, "地理位置"),// 地理位置
	ShareEnt(20005, "分享雇主"),// 分享雇主
	ShareJob(20006, "分享职位"),// 分享职位
	ServerMsg(20007, "服务端消息通知"),// 服务端消息通知
	ImgTxt(20008, "图文消息");// 图文消息


	private MessageType(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	private int code;
	private String desc;

	/**
	 * 验证是不是消息类型
	 * @param type 类型.
	 * @return 是不是.
	 */
	public static boolean isValid(Integer type)
	{
		// Linear scan over all constants; because None carries -1, isValid(-1) returns true.
		MessageType[] arr = MessageType.values();
		for(MessageType item : arr)
			if(item.code == type)
				return true;

		return false;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Mutates the shared constant, so later valueOf and isValid lookups match the new code for
	 * every user.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 将数字转换成分类
	 * @param type 分类数字
	 * @return 分类
	 */
	public static MessageType valueOf(Integer type)
	{
		// Null or an unmatched code such as 99 both yield None; for example 20002 returns Img.
		if(type == null)
			return MessageType.None;

		MessageType[] arr = MessageType.values();
		for(MessageType item : arr)
			if(item.code == type)
				return item;

		return MessageType.None;
	}
}
