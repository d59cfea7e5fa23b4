/*
 * Mutable holder for one message's business payload: sender and receiver identifiers with their
 * integer type codes, a business type, notification title, content and URL, the message content
 * and a send time. It has no logic beyond getters, setters and toString. Every field is a String
 * or boxed type, so each one stays null until its setter is called.
 */
package com.ixnotro.shijianke.im.tsproto.bean;

/**
 * 业务数据实体
 * 
 * 
 */
public class ImBusiDataObject {
	private String fromUser;
	private Integer fromType;
	private String toUser;
	private Integer toType;
	private Integer bizType;
	private String nodifyTitle;
	private String notifyContent;
	private String notifyUrl;
	private String content;
	/**
	 * Held as a Long rather than a long, so an unset send time stays null instead of reading as
	 * zero.
	 */
	private Long sendTime;

	public Integer getBizType() {
		return bizType;
	}

	public String getContent() {
		return content;
	}

	public Integer getFromType() {
		return fromType;
	}

	public String getFromUser() {
		return fromUser;
	}

	public String getNodifyTitle() {
		return nodifyTitle;
	}

	public String getNotifyContent() {
		return notifyContent;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public Long getSendTime() {
		return sendTime;
	}

	public Integer getToType() {
		return toType;
	}

	public String getToUser() {
		return toUser;
	}

	public void setBizType(Integer bizType) {
		this.bizType = bizType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFromType(Integer fromType) {
		this.fromType = fromType;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public void setNodifyTitle(String nodifyTitle) {
		this.nodifyTitle = nodifyTitle;
	}

	public void setNotifyContent(String notifyContent) {
		this.notifyContent = notifyContent;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}

	public void setToType(Integer toType) {
		this.toType = toType;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	@Override
	public String toString() {
		// Joins every field in declaration order; a field that was never set prints as the text
		// "null", because string concatenation converts null that way.
		return "ImBusiDataObject [fromUser=" + fromUser + ", fromType="
				+ fromType + ", toUser=" + toUser + ", toType=" + toType
				+ ", bizType=" + bizType + ", nodifyTitle=" + nodifyTitle
				+ ", notifyContent=" + notifyContent + ", notifyUrl="
				+ notifyUrl + ", content=" + content + ", sendTime="
				+ sendTime + "]";
	}

}
