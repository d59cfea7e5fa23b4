/*
 * Wraps one page of advertisements with its paging query and an integer flag that chooses between
 * in-house and third-party ads.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class AdvertisementListEntity extends BaseResponse implements Serializable {
	
	private static final long serialVersionUID = 5219415039826265985L;

	public PageQuery query_param;
	public List<AdvertisementEntity> advertisement_list;
	public int is_use_third_party_ad;//是否使用第三方广告：1非第三方，2第三方	
}
