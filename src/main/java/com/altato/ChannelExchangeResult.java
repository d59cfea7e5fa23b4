/*
 * Reply carrying a channel's default city as an id and a name, read only through the two getters.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

/**
 * 渠道对应的默认城市（shijianke_getChannelExchangeAndConfig 的返回）。
 */
public class ChannelExchangeResult extends BaseResponse {
	private int city_id;
	private String city_name;

	public int getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}
}
