package com.ixnotro.shijianke.im.tsproto.service;

import com.ixnotro.shijianke.im.tsproto.bean.ImProtoInfoContext;
import com.ixnotro.shijianke.im.tsproto.enums.ImMsgTypeEnume;
import com.ixnotro.shijianke.im.tsproto.exception.ImProtoCtxParseException;

public interface ImProtoInfoService {
	
	/**
	 * 把在requestStr中的message体json化数据转换为上下文环境对象
	 * 
	 * @param requestStr
	 * @return
	 * @throws ImProtoCtxParseException
	 */
	public ImProtoInfoContext parseRequestStrToContext(String requestStr,String md5Key,String privateKey) throws ImProtoCtxParseException;
	
	/**
	 * 把上下文环境对象转为requestStr返回，包括把body对象内请求数据转为json化内容
	 * 
	 * @param context
	 * @param md5Key
	 * @return
	 * @throws ImProtoCtxParseException
	 */
	public String createRequestStrFromConext(ImProtoInfoContext context,String md5Key) throws ImProtoCtxParseException;

	/**
	 * 获取请求字符串中的消息体UUID
	 * 
	 * @param requestStr
	 * @return
	 * @throws ImProtoCtxParseException
	 */
	public String getMsgId(String requestStr) throws ImProtoCtxParseException;
	
	/**
	 * 获取请求字符串中的消息体类型
	 * 
	 * @param requestStr
	 * @return
	 * @throws ImProtoCtxParseException
	 */
	public ImMsgTypeEnume getMsgType(String requestStr) throws ImProtoCtxParseException;
	
	
	public String getRequestStrSign(String requestStr) throws ImProtoCtxParseException;
	
	
	/**
	 * 是否在面板显示消息
	 * 
	 * @param requestStr
	 * @return
	 */
	public boolean isDisplay(String requestStr);
	
	
	/**
	 * 是否需要服务器回调
	 * 
	 * @param requestStr
	 * @return
	 */
	public boolean isNeedCallback(String requestStr);
	
	
	/**
	 * 是否需要服务器验证合法性
	 * 
	 * @param requestStr
	 * @return
	 */
	public boolean isServerValidate(String requestStr) throws ImProtoCtxParseException;
	
}
