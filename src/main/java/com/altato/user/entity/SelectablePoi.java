/*
 * Wraps a map PoiItem with a selection flag set by the constructor.
 */
package com.altato.user.entity;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;

public class SelectablePoi implements Serializable
{
	public PoiItem mPoiItem;
	public boolean isSel = false;
	
	public SelectablePoi(PoiItem poiItem, boolean bSel)
	{
		mPoiItem = poiItem;
		isSel = bSel;
	}
}
