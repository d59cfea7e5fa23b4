/*
 * A serializable snapshot of a place: title, snippet, coordinates, citycode and adcode, copied as
 * plain values from map search objects or given directly.
 */
package com.altato.user.entity;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.io.Serializable;

public class PoiLocation implements Serializable
{
	private static final long serialVersionUID = -9090656378439005649L;

	public String mTitle;
    public String mSnippet;
    public double mLatitude;
    public double mLongitude;
    public String citycode;
    public String adcode;
    
	/**
	 * poi, its LatLonPoint and address must all be non-null, or a NullPointerException is thrown.
	 */
	public PoiLocation(PoiItem poi, RegeocodeAddress address)
	{
		mTitle = poi.getTitle();
		mSnippet = poi.getSnippet();
		mLatitude = poi.getLatLonPoint().getLatitude();
		mLongitude = poi.getLatLonPoint().getLongitude();
		citycode = address.getCityCode();
		adcode = address.getAdCode();
	}
	
	/**
	 * mSnippet is not set here and stays null.
	 */
	public PoiLocation(String title, String citycode, String adcode, double lat, double lon)
	{
		mTitle = title;
		this.citycode = citycode;
		this.adcode = adcode;
		mLatitude = lat;
		mLongitude = lon;
	}
}
