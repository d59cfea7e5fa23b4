/*
 * Static entry points for building and reading IM protocol packets, all delegating to one shared
 * ImProtoInfoService instance. Building goes through three buildPacket overloads: the shorter ones
 * fill in defaults and end in the full one. The full overload assembles an ImProtoInfoContext and
 * has the service serialize it with the IM token. The reading methods take a packet string and ask
 * the service for its message type, flags, sign, message ID or business payload. This class keeps
 * no parsed result between calls.
 */
package com.ixnotro.shijianke.im.tsproto;

import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.ixnotro.shijianke.im.tsproto.bean.ImProtoInfoContext;
import com.ixnotro.shijianke.im.tsproto.enums.ImMsgTypeEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoTypeEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoVersionEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsDisplayNoticeBoardEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsNeedCallbackEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsServerValidateEnume;
import com.ixnotro.shijianke.im.tsproto.exception.ImProtoCtxParseException;
import com.ixnotro.shijianke.im.tsproto.exception.ImProtoException;
import com.ixnotro.shijianke.im.tsproto.service.ImProtoInfoService;
import com.ixnotro.shijianke.im.tsproto.service.impl.ImProtoInfoServiceImpl;

public class IMProtoUtil {

	/**
	 * Created once when the class loads and shared by every static method here.
	 */
	private static ImProtoInfoService protoInfoService = new ImProtoInfoServiceImpl();

	public static String buildPacket(ImMsgTypeEnume msgType, String msgUuid, String imToken, ImBusiDataObject businessObj) throws ImProtoException {
		// Shortest form: asks for no callback and no server validation, then passes through the
		// middle overload to the full one.
		return IMProtoUtil.buildPacket(msgType, msgUuid, IsNeedCallbackEnume.NO, IsServerValidateEnume.NO, imToken, businessObj);
	}
	public static String buildPacket(ImMsgTypeEnume msgType, String msgUuid, IsNeedCallbackEnume isNeedCallback, IsServerValidateEnume isServerValidate, String imToken, ImBusiDataObject businessObj) throws ImProtoException {
		// Adds MD5_ENC_NONE as the protocol type and no notice-board display as the remaining
		// defaults.
		return buildPacket(ImProtoTypeEnume.MD5_ENC_NONE,msgType,msgUuid,isNeedCallback,isServerValidate,IsDisplayNoticeBoardEnume.NO,imToken,businessObj);
	}
	public static String buildPacket(ImProtoTypeEnume imProtoType, ImMsgTypeEnume msgType, String msgUuid, IsNeedCallbackEnume isNeedCallback, IsServerValidateEnume isServerValidate,IsDisplayNoticeBoardEnume isDisplay,String imToken, ImBusiDataObject businessObj) throws ImProtoException {
		ImProtoInfoContext protoContext = new ImProtoInfoContext();
		
		// The version is always DEFAULT; only the numeric code of msgType is stored.
		protoContext.setProtoVersion(ImProtoVersionEnume.DEFAULT);
		protoContext.setProtoType(imProtoType);
		protoContext.setMsgType(msgType.getCode());
		protoContext.setOut_mgsUuid(msgUuid);
		//设置code
		protoContext.setCode(isNeedCallback, isServerValidate, isDisplay);
		
		protoContext.setOut_imBusiDataObject(businessObj);
		// A build failure is printed to stderr with its error code and message, then rethrown
		// unchanged, so callers still receive the ImProtoException.
		try {
			return protoInfoService.createRequestStrFromConext(protoContext,imToken);
		} catch (ImProtoException e) {
			System.err.println("错误编码:" + e.getErrorCode() + "__错误内容:" + e.getErrorMsg());
			throw e;
		}
	}
	
	/**
	 * Each reader takes the raw packet string and returns one field obtained from the service.
	 */
	public static ImMsgTypeEnume getMsgType(String requestStr) throws ImProtoCtxParseException {
		return protoInfoService.getMsgType(requestStr);
	}
	
	/**
	 * 是否需要IM服务器校验sign数据.
	 */
	public static boolean isServerValidate(String requestStr) throws ImProtoCtxParseException {
		return protoInfoService.isServerValidate(requestStr);
	}
	
	public static String getSign(String requestStr) throws ImProtoCtxParseException {
		return protoInfoService.getRequestStrSign(requestStr);
	}
	
	public static String getMsgId(String requestStr) throws ImProtoCtxParseException {
		return protoInfoService.getMsgId(requestStr);
	}
	
	public static ImBusiDataObject parsePacket(String requestStr, String signKey, String imToken) throws ImProtoCtxParseException {
		// Hands the packet, signKey and imToken to the service, then keeps only the incoming
		// business object from the parsed context.
		return protoInfoService.parseRequestStrToContext(requestStr, signKey, imToken).getIn_imBusiDataObject();
	}
	
	/**
	 * 是否需要回调。
	 */
	public static boolean isNeedCallback(String requestStr) {
		// Unlike the readers above, this and isDisplay declare no checked parse exception, so
		// callers need no try block for them.
		return protoInfoService.isNeedCallback(requestStr);
	}
	
	/**
	 * 是否需要在界面通告栏显示公告.
	 */
	public static boolean isDisplay(String requestStr){
		return protoInfoService.isDisplay(requestStr);
	}
	
}
