/*
 * Pairs a success flag and error text with a payload.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ResultData extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -17304591041903253L;



	public ResultData(final boolean isSucc, final String errInfo, final Object data) {
		this.isSucc = isSucc;
		this.err = errInfo;
		this.oData = data;
	}

	public boolean isSucc;
	public String err;
	/**
	 * Typed as Object, so serializing a ResultData throws NotSerializableException when the
	 * payload is not Serializable.
	 */
	public Object oData;

}
