/*
 * Holds page size and number; timestamp is a boxed Long and may be null.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class PageQuery extends BaseResponse implements Serializable{
	private static final long serialVersionUID = 4214940024356035827L;

	public int page_size;
	public int page_num;
    public Long timestamp;

}
