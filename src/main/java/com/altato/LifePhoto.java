/*
 * Serializable response bean used both for a server photo and, through the two-argument
 * constructor, for the list's add cell.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

/**
 * 生活照：服务端的照片（id、life_photo 地址），或列表里的“添加”格（resId 图标，IsAddBtn）。
 */
public class LifePhoto extends BaseResponse implements Serializable {
	public long id;
	public String life_photo;
	public int resId;
	public boolean IsAddBtn;

	public LifePhoto() {
	}

	/**
	 * Leaves id 0 and life_photo null; only the icon and the flag are set.
	 */
	public LifePhoto(int resId, boolean isAddBtn) {
		this.resId = resId;
		this.IsAddBtn = isAddBtn;
	}
}
