/*
 * One-method callback that gets the tapped LifePhoto, which may be the add cell.
 */
package com.altato;

/**
 * 生活照列表中点了一张
 */
public interface ItemClickCallback {
	void onItemClick(LifePhoto photo);
}
