/*
 * Carries a single integer count in num.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class CountInfo extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 5219415039826265985L;
	public int num;
}
