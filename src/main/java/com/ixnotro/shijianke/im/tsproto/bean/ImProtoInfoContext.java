/*
 * Carries the protocol state of one IM message: version and type codes, message type and uuid, the
 * incoming and outgoing business objects, the signature strings and a two-character flag code.
 * Version, type and code are stored as strings but can only be set through enum-based setters,
 * which apply defaults for null input. The in_ and out_ fields are separate slots, so setting the
 * outgoing object, signature or uuid leaves the incoming values untouched.
 */
package com.ixnotro.shijianke.im.tsproto.bean;

import com.ixnotro.shijianke.im.tsproto.enums.ImProtoTypeEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoVersionEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsDisplayNoticeBoardEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsNeedCallbackEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsServerValidateEnume;

/**
 * IM协议上下文对象
 * 
 * 
 */
public class ImProtoInfoContext {

	public ImProtoInfoContext() {
	}

	/**
	 * Starts as "1" (ImProtoVersionEnume.DEFAULT); setProtoVersion(null) keeps whatever is
	 * currently stored.
	 */
	private String protoVersion = ImProtoVersionEnume.DEFAULT.getCode(); // 协议版本
	private String protoType = ImProtoTypeEnume.MD5_ENC_NONE.getCode(); // 协议类型
	private String msgType; // 消息类型
	private String msgUuid; // 消息唯一ID
	private ImBusiDataObject in_imBusiDataObject; // 待处理的业务数据对象
	private ImBusiDataObject out_imBusiDataObject; // 输出的业务数据对象
	private String signMd5; // 将要验证的MD5串
	private String out_signMd5; // 输出的MD5串
	private String out_mgsUuid; // 输出的uuid串
	/**
	 * Hex string of the flag sum built by setCode; "00" means all three flags are NO.
	 */
	private String code = "00";// 默认无需服务器特殊处理

	public String getCode() {
		return code;
	}

	public ImBusiDataObject getIn_imBusiDataObject() {
		return in_imBusiDataObject;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getMsgUuid() {
		return msgUuid;
	}

	public ImBusiDataObject getOut_imBusiDataObject() {
		return out_imBusiDataObject;
	}

	public String getOut_mgsUuid() {
		return out_mgsUuid;
	}

	public String getOut_signMd5() {
		return out_signMd5;
	}

	public String getProtoType() {
		return protoType;
	}

	public String getProtoVersion() {
		return protoVersion;
	}

	public String getSignMd5() {
		return signMd5;
	}

	public void setCode(IsNeedCallbackEnume isNdCallback,
			IsServerValidateEnume isSvrValidate,
			IsDisplayNoticeBoardEnume isDsNoticeBoard) {
		if (null == isNdCallback) {
			isNdCallback = IsNeedCallbackEnume.NO;
		}
		if (null == isSvrValidate) {
			isSvrValidate = IsServerValidateEnume.NO;
		}
		if (null == isDsNoticeBoard) {
			isDsNoticeBoard = IsDisplayNoticeBoardEnume.NO;
		}
		// The flag codes are 1 (callback), 2 (server validate) and 4 (notice board), which are
		// distinct bits. With NO/YES values the sum therefore lies in 0..7 and identifies each
		// flag. For example, callback YES, validate YES and notice board NO give 1+2+0=3, hex "3",
		// padded to "03".
		Integer code = isNdCallback.getCode() + isSvrValidate.getCode()
				+ isDsNoticeBoard.getCode();

		// 各标志位之和转为16进制串
		String tmpStr = Integer.toHexString(code);
		this.code = tmpStr.length() < 2 ? "0" + tmpStr : tmpStr;// 不足2位高位补零
	}

	public void setIn_imBusiDataObject(ImBusiDataObject in_imBusiDataObject) {
		this.in_imBusiDataObject = in_imBusiDataObject;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setMsgUuid(String msgUuid) {
		this.msgUuid = msgUuid;
	}

	public void setOut_imBusiDataObject(ImBusiDataObject out_imBusiDataObject) {
		this.out_imBusiDataObject = out_imBusiDataObject;
	}

	public void setOut_mgsUuid(String out_mgsUuid) {
		this.out_mgsUuid = out_mgsUuid;
	}

	public void setOut_signMd5(String out_signMd5) {
		this.out_signMd5 = out_signMd5;
	}

	/**
	 * A null type falls back to MD5_ENC_NONE ("0") instead of keeping the previous value, unlike
	 * setProtoVersion.
	 */
	public void setProtoType(ImProtoTypeEnume protoType) {
		if (null == protoType) {
			this.protoType = ImProtoTypeEnume.MD5_ENC_NONE.getCode();
		} else {
			this.protoType = protoType.getCode();
		}
	}

	public void setProtoVersion(ImProtoVersionEnume protoVersion) {
		if (null != protoVersion) {
			this.protoVersion = protoVersion.getCode();
		}
	}

	public void setSignMd5(String signMd5) {
		this.signMd5 = signMd5;
	}

}
