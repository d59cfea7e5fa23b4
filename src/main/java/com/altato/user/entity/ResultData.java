package com.altato.user.entity;

import java.io.Serializable;

public class ResultData extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -17304591041903253L;



	/**
	 * The only constructor, so there is no no-arg one; all three fields are set here.
	 */
	public ResultData(final boolean isSucc2, final String errInfo, final Object data2) {
		this.isSucc = isSucc2;
		this.err = errInfo;
		this.oData = data2;
	}

	public boolean isSucc;
	public String err;
	public Object oData;

}
