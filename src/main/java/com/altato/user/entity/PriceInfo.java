/*
 * A price: a boxed Float value that is null when unset, with int settlement and unit codes.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class PriceInfo extends BaseResponse implements Serializable  {

	private static final long serialVersionUID = 1358691749831508406L;
	public Float value;
	public int settlement; // 1天,2小时
	public int unit;  // 1人民币，2龙币
}
