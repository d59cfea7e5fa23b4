/*
 * Holds one advertisement from the server: its id and title, media type, image and target URLs,
 * popup frequency, and whether opening it requires login, all as coded integers.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class AdvertisementEntity extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1179045251775705600L;
	
	public int ad_id;//ID
	public String ad_name;//标题
	public int ad_type;//广告媒体类型，1.图片，2.视频
	public int ad_detail_id;//投放具体接口方式，1.接力，目前只有接力
	public String img_url;//广告大图地址，只有广告媒体类型为图片的时候才有。
	public int popup_limit;//弹窗限制，1.每天弹窗一次，2.每次进入界面弹出
	public String ad_detail_url;//广告访问地址
	public int need_Login;//Boolean值 是否打开网页需要登录 1.需要，2.不需要
	        


}
