package com.altato.user.entity;

/**
 * 接口返回的公共部分：请求层在解析出数据后调用 init 填入错误码、错误描述和原始数据。
 */
public class BaseResponse {
	private int errCode;
	private String errDesc;
	private String reqJson;

	public void init(int errCode, String errDesc, String reqJson) {
		this.errCode = errCode;
		this.errDesc = errDesc;
		this.reqJson = reqJson;
	}

	public boolean isSucc() {
		return errCode == 0;
	}

	public int getAppErrCode() {
		return errCode;
	}

	public String getAppErrDesc() {
		return errDesc;
	}

	public String getAppReqJson() {
		return reqJson;
	}
}
