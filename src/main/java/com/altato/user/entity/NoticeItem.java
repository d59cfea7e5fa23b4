/*
 * A notice with title and content, both set by its only constructor.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class NoticeItem extends BaseResponse implements Serializable
{
	private static final long serialVersionUID = -3287278278140874406L;
	public String title;
	public String content;
	
	public NoticeItem(String title, String content)
	{
		this.title = title;
		this.content = content;
	}
}
