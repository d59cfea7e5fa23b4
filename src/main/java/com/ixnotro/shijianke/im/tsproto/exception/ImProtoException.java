package com.ixnotro.shijianke.im.tsproto.exception;

/**
 * A failure building or reading an IM protocol packet, with its code and message.
 */
public class ImProtoException extends Exception {

	private static final long serialVersionUID = 1L;

	protected Integer errorCode;
	protected String errorMsg;

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String getMessage() {
		return errorMsg;
	}
}
