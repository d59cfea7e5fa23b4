/*
 * Exception for failures while parsing the IM protocol context; each constructor fills the
 * inherited errorCode and errorMsg fields, either directly or from an error enum's code and
 * description.
 */
package com.ixnotro.shijianke.im.tsproto.exception;

import com.ixnotro.shijianke.im.tsproto.enums.ImProtoCtxParseErrorEnume;

public class ImProtoCtxParseException extends ImProtoException{

	private static final long serialVersionUID = 1L;
	
	public ImProtoCtxParseException(){
		
	}
	
	public ImProtoCtxParseException(Integer errorCode, String errorMsg){
		this.errorCode= errorCode;
		this.errorMsg = errorMsg;
	}
	
	public ImProtoCtxParseException(ImProtoCtxParseErrorEnume errorEnum){
		this.errorCode= errorEnum.getCode();
		this.errorMsg = errorEnum.getDesc();
	}
	
}
