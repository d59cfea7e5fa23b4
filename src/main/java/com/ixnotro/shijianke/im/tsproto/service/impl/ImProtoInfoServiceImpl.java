/*
 * Encodes and decodes a fixed-layout text packet: a 1-char version, a 1-char proto type, a 32-char
 * signature, a 1-char message type, a 32-char message UUID, a 2-hex-char flag code, then a JSON
 * body. createRequestStrFromConext serializes a context's body, signs it and concatenates the
 * fields. parseRequestStrToContext slices the same layout, checks each header, recomputes the
 * signature and only then deserializes the JSON. The getters and flag methods read single fields
 * at fixed offsets without full parsing. The class keeps no per-call state, so one instance can be
 * shared.
 */
package com.ixnotro.shijianke.im.tsproto.service.impl;

import com.alibaba.fastjson.JSON;
import com.ixnotro.shijianke.im.tsproto.bean.ImBusiDataObject;
import com.ixnotro.shijianke.im.tsproto.bean.ImProtoInfoContext;
import com.ixnotro.shijianke.im.tsproto.enums.ImMsgTypeEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoCtxParseErrorEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoTypeEnume;
import com.ixnotro.shijianke.im.tsproto.enums.ImProtoVersionEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsDisplayNoticeBoardEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsNeedCallbackEnume;
import com.ixnotro.shijianke.im.tsproto.enums.IsServerValidateEnume;
import com.ixnotro.shijianke.im.tsproto.exception.ImProtoCtxParseException;
import com.ixnotro.shijianke.im.tsproto.service.ImProtoInfoService;
import com.altato.CryptoUtil;
import com.altato.Md5Util;

import java.io.UnsupportedEncodingException;

public class ImProtoInfoServiceImpl implements ImProtoInfoService{

	/**
	 * Widths are counted in characters of the packet string, and fields sit back to back in this
	 * order, giving offsets version 0, type 1, signature 2-33, message type 34, UUID 35-66, code
	 * 67-68 and the JSON body from 69.
	 */
	public static final Integer PROTO_VERSION_STR_LENGTH 	= 1;//one byte
	public static final Integer PROTO_TYPE_STR_LENGTH 		= PROTO_VERSION_STR_LENGTH;//one byte
	public static final Integer SIGN_MD5_STR_LENGTH 		= 32;//16->32 bytes
	public static final Integer MSG_TYPE_STR_LENGTH 		= PROTO_TYPE_STR_LENGTH;//one btye
	
	public static final Integer MSG_UUID_STR_LENGTH 		= SIGN_MD5_STR_LENGTH;//16->32 bytes
	public static final Integer CODE_STR_LENGTH 			= 2;//one byte as 2 hex chars
	
	public static final Integer SIGN_KEY_STR_LENGTH 		= MSG_UUID_STR_LENGTH; // md5_16->32bytes 
	/**
	 * Works out to 1+1+32+1+32+2 = 69; a packet of exactly 69 characters carries an empty JSON
	 * body.
	 */
	public static final Integer PKGSTR_MIN_LENGTH 			= PROTO_VERSION_STR_LENGTH+PROTO_TYPE_STR_LENGTH+SIGN_MD5_STR_LENGTH+MSG_TYPE_STR_LENGTH+MSG_UUID_STR_LENGTH+CODE_STR_LENGTH;
	
	/**
	 * Bit masks for the decoded code byte: bit 0 is callback, bit 1 is server validation, bit 2 is
	 * display; code "07" sets all three.
	 */
	private static final byte callBackByte            = Byte.parseByte("00000001", 2);
	private static final byte isServerValidateByte    = Byte.parseByte("00000010", 2);
	private static final byte isDisplayByte           = Byte.parseByte("00000100", 2);
	
	/**
	 * Returns the character's position in hexStr, which is its digit value, and -1 for any
	 * character outside 0-9 and A-F.
	 */
	private static byte charToByte(char c) {
		return (byte)(hexStr.indexOf(c));
	}
	
	private static String hexStr =  "0123456789ABCDEF";
	
	/**
	 * Checks the length first, slices every field at its fixed offset, validates the headers,
	 * picks the signing key by message type, verifies the signature and only then parses the JSON
	 * into the context.
	 */
	@Override
	public ImProtoInfoContext parseRequestStrToContext(String requestStr,String md5Key,String privateKey) throws ImProtoCtxParseException {
		Integer i = 0;
		
		// Guarantees that every fixed-width substring below stays in range, so slicing cannot
		// throw an index exception.
		if(null == requestStr || requestStr.length() < PKGSTR_MIN_LENGTH){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PKG_TOO_SHORT);
		}
		
		
		String protoVersionStr = requestStr.substring(i, i+PROTO_VERSION_STR_LENGTH);
		i+=PROTO_VERSION_STR_LENGTH;
		String protoTypeStr    = requestStr.substring(i, i+PROTO_TYPE_STR_LENGTH);
		i+=PROTO_TYPE_STR_LENGTH;
		String signMd5Str      = requestStr.substring(i, i+SIGN_MD5_STR_LENGTH);
		i+=SIGN_MD5_STR_LENGTH;
		String msgTypeStr      = requestStr.substring(i, i+MSG_TYPE_STR_LENGTH);
		i+=MSG_TYPE_STR_LENGTH;
		String msgUuidStr      = requestStr.substring(i, i+MSG_UUID_STR_LENGTH);
		i+=MSG_UUID_STR_LENGTH;
		String codeStr         = requestStr.substring(i, i+CODE_STR_LENGTH);
		i+=CODE_STR_LENGTH;
		
		// Everything after the code field is the JSON body. Because each header came from a
		// fixed-width substring, the length checks below always pass, and the checks that can
		// reject a packet are the enum isValid calls and the md5Key check.
		String jsonStr         = requestStr.substring(i);
		
		//1.check protoVersionStr
		if(!ImProtoVersionEnume.isValid(protoVersionStr) || protoVersionStr.length() != PROTO_VERSION_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PROTO_VERSION_INVALID);
		}
		
		//2.check protoTypeStr
		if(!ImProtoTypeEnume.isValid(protoTypeStr) || protoTypeStr.length() != PROTO_TYPE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PROTO_TYPE_INVALID);
		}
		
		//3.check signMd5Str
		if(null == signMd5Str  || signMd5Str.length() != SIGN_MD5_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.UUID_FORMAT_ERROR);
		}
		
		//4.check msgTypeStr
		if(!ImMsgTypeEnume.isValid(msgTypeStr) || msgTypeStr.length() != MSG_TYPE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.MSG_TYPE_INVALID);
		}
		
		//5.check msgUuidStr
		if(null == msgUuidStr  || msgUuidStr.length() != MSG_UUID_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.UUID_FORMAT_ERROR);
		}
		//5.1 check codeStr format
		if(null == codeStr  || codeStr.length() != CODE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.CODE_FORMAT_ERROR);
		}
		//6.check md5Key
		if(null == md5Key  || md5Key.length() < 1 ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.SIGN_KEY_FORMAT_ERROR);
		}
		
		// md5Key is required above even for broadcast and GROUP messages, although those branches
		// sign with a different key.
		ImMsgTypeEnume msgType = ImMsgTypeEnume.valueOfKey(msgTypeStr);
		
		// broadcast messages are signed with the literal "default", GROUP messages with
		// privateKey, and every other type with md5Key.
		String md5KeyFinal = "";
		
		if(ImMsgTypeEnume.broadcast == msgType){
			md5KeyFinal = "default";
		}else if(ImMsgTypeEnume.GROUP == msgType){
			md5KeyFinal = privateKey;
		}else{
			md5KeyFinal = md5Key;
		}
		
		// The signed text is the key followed by every header except the signature itself, in wire
		// order, then the exact JSON text.
		String getSignMsg  = md5KeyFinal +protoVersionStr+protoTypeStr+msgTypeStr+msgUuidStr+codeStr+jsonStr;
		String realMd5Sign = signMsgToHex32Char(getSignMsg);
		
		// Comparison ignores case, so a signature in either upper- or lower-case hex is accepted.
		boolean isSignValideOk = signMd5Str.equalsIgnoreCase(realMd5Sign);
		if(!isSignValideOk){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PKG_SIGN_ERROR);
		}
		
		// Deserialization runs only after the signature matches, so a packet with an altered body
		// is rejected before its JSON is read.
		ImBusiDataObject imBusiDataObject = JSON.parseObject(jsonStr, ImBusiDataObject.class);
		
		ImProtoInfoContext imProtoInfoCtx = new ImProtoInfoContext();
		imProtoInfoCtx.setCode(null, null, null);
		imProtoInfoCtx.setIn_imBusiDataObject(imBusiDataObject);
		imProtoInfoCtx.setSignMd5(signMd5Str);
		imProtoInfoCtx.setMsgType(msgTypeStr);
		imProtoInfoCtx.setMsgUuid(msgUuidStr);
		
		// Maps the type character to its enum; a code that matches none of these three leaves the
		// proto type unset.
		if(ImProtoTypeEnume.MD5_AESECBPKCS5.getCode().equals(protoTypeStr)){
			imProtoInfoCtx.setProtoType(ImProtoTypeEnume.MD5_AESECBPKCS5);
		}else if(ImProtoTypeEnume.MD5_AESECBPKCS7.getCode().equals(protoTypeStr)){
			imProtoInfoCtx.setProtoType(ImProtoTypeEnume.MD5_AESECBPKCS7);
		}else if(ImProtoTypeEnume.MD5_ENC_NONE.getCode().equals(protoTypeStr)){
			imProtoInfoCtx.setProtoType(ImProtoTypeEnume.MD5_ENC_NONE);
		}
		
		// The version is set to DEFAULT whatever version character the packet held, as long as it
		// passed isValid.
		imProtoInfoCtx.setProtoVersion(ImProtoVersionEnume.DEFAULT);
		
		return imProtoInfoCtx;
	}

	/**
	 * Builds a packet from the context, taking the UUID from the out getter. It always signs with
	 * md5Key, so parse accepts the result only when it picks the same key, which means any message
	 * type other than broadcast or GROUP.
	 */
	@Override
	public String createRequestStrFromConext(ImProtoInfoContext context, String md5Key) throws ImProtoCtxParseException{
		
		String protoVersionStr = context.getProtoVersion();
		String protoTypeStr    = context.getProtoType();
		String msgTypeStr      = context.getMsgType();
		String msgUuidStr      = context.getOut_mgsUuid();
		String codeStr         = context.getCode();
		
		ImBusiDataObject imBusiDataObject = context.getOut_imBusiDataObject();
		
		//1.check protoVersionStr
		if(!ImProtoVersionEnume.isValid(protoVersionStr) || protoVersionStr.length() != PROTO_VERSION_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PROTO_VERSION_INVALID);
		}
		
		//2.check protoTypeStr
		if(!ImProtoTypeEnume.isValid(protoTypeStr) || protoTypeStr.length() != PROTO_TYPE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PROTO_TYPE_INVALID);
		}
		
		//3.check msgTypeStr
		if(!ImMsgTypeEnume.isValid(msgTypeStr) || msgTypeStr.length() != MSG_TYPE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.MSG_TYPE_INVALID);
		}
		
		//4.check msgUuidStr
		if(null == msgUuidStr  || msgUuidStr.length() != MSG_UUID_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.UUID_FORMAT_ERROR);
		}
		//4.1 check codeStr format
		if(null == codeStr  || codeStr.length() != CODE_STR_LENGTH ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.CODE_FORMAT_ERROR);
		}
		//5.check md5Key
		if(null == md5Key  || md5Key.length() < 1 ){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.SIGN_KEY_FORMAT_ERROR);
		}
		
		
		
		
		
		// The body is serialized once and that same string is both signed and appended, so the
		// signature covers the exact bytes sent.
		String jsonStr = JSON.toJSONString(imBusiDataObject);
		String getSignMsg = md5Key +protoVersionStr+protoTypeStr+msgTypeStr+msgUuidStr+codeStr+jsonStr;
		
		String realMd5Sign = signMsgToHex32Char(getSignMsg);
		
		// The signature goes after version and type, matching the offsets that parse and the
		// getters expect.
		return protoVersionStr+protoTypeStr+realMd5Sign+msgTypeStr+msgUuidStr+codeStr+jsonStr;
	}
	
	/**
	 * 获取消息头体UUID
	 */
	@Override
	public String getMsgId(String requestStr) throws ImProtoCtxParseException {
		if(null == requestStr || requestStr.length() < PKGSTR_MIN_LENGTH){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PKG_TOO_SHORT);
		}
		// The UUID starts at offset 1+1+32+1 = 35 and ends before 67.
		Integer i = 0;
		i+=PROTO_VERSION_STR_LENGTH;
		i+=PROTO_TYPE_STR_LENGTH;
		i+=SIGN_MD5_STR_LENGTH;
		i+=MSG_TYPE_STR_LENGTH;
		return requestStr.substring(i, i+MSG_UUID_STR_LENGTH);
	}
	
	/**
	 * 获取消息体类型
	 */
	@Override
	public ImMsgTypeEnume getMsgType(String requestStr) throws ImProtoCtxParseException {
		if(null == requestStr || requestStr.length() < PKGSTR_MIN_LENGTH){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PKG_TOO_SHORT);
		}
		// The message type is the single character at offset 1+1+32 = 34.
		Integer i = 0;
		i+=PROTO_VERSION_STR_LENGTH;
		i+=PROTO_TYPE_STR_LENGTH;
		i+=SIGN_MD5_STR_LENGTH;
		String msgTypeStr      = requestStr.substring(i, i+MSG_TYPE_STR_LENGTH);
		
		return ImMsgTypeEnume.valueOfKey(msgTypeStr);
	}
	
	/**
	 * 获取消息体签名md5Sign
	 */
	@Override
	public String getRequestStrSign(String requestStr) throws ImProtoCtxParseException {
		if(null == requestStr || requestStr.length() < PKGSTR_MIN_LENGTH){
			throw new ImProtoCtxParseException(ImProtoCtxParseErrorEnume.PKG_TOO_SHORT);
		}
		// The signature occupies offsets 2 through 33.
		Integer i = 0;
		i+=PROTO_VERSION_STR_LENGTH;
		i+=PROTO_TYPE_STR_LENGTH;
		return requestStr.substring(i, i+SIGN_MD5_STR_LENGTH);
	}
	
	@Override
	public boolean isNeedCallback(String requestStr) {
		// A null or short string gives code 0 from getCode rather than an exception.
		byte code = getCode(requestStr);

		// The mask keeps only bit 0, so the masked value is 0 or 1 before it is compared with the
		// YES code.
		byte sign = (byte)(code & callBackByte);
		return sign == IsNeedCallbackEnume.YES.getCode().intValue();
	}

	@Override
	public boolean isServerValidate(String requestStr) throws ImProtoCtxParseException {
		
		// Unlike isDisplay and isNeedCallback, this throws PKG_TOO_SHORT for a null or short
		// string, because getMsgType checks the length.
		ImMsgTypeEnume msgType = getMsgType(requestStr);
		
		// SYS messages always report true, whatever bit 1 of the code holds.
		if(msgType == ImMsgTypeEnume.SYS){
			return true;
		}
		
		byte code = getCode(requestStr);

		// The masked value is 0 or 2.
		byte sign = (byte)(code & isServerValidateByte);
		return sign == IsServerValidateEnume.YES.getCode().intValue();
	}

	@Override
	public boolean isDisplay(String requestStr) {
		byte code       = getCode(requestStr);

		// The masked value is 0 or 4; with code "05", 5 & 4 = 4.
		byte sign       = (byte)(code & isDisplayByte);
		return sign == IsDisplayNoticeBoardEnume.YES.getCode().intValue();
	}

	/**
	 * Reads the two hex characters at offset 67 as one byte, for example "05" becomes 5, which
	 * sets callback and display but not server validation.
	 */
	private byte getCode(String requestStr){
		if(null == requestStr || requestStr.length() < PKGSTR_MIN_LENGTH){
			return 0;
		}
		Integer i = 0;
		i+=PROTO_VERSION_STR_LENGTH;
		i+=PROTO_TYPE_STR_LENGTH;
		i+=SIGN_MD5_STR_LENGTH;
		i+=MSG_TYPE_STR_LENGTH;
		i+=MSG_UUID_STR_LENGTH;
		String codeStrHex         = requestStr.substring(i, i+CODE_STR_LENGTH);
		
		// A 2-character string always yields a one-element array, so index 0 is in range.
		return hexStringToBytes(codeStrHex)[0];
	}
	
	/**
	 * Round trip demo: it builds a SYS packet with MD5_ENC_NONE, signs it with a sample key,
	 * prints it and parses it back with the same key. privateKey is passed as null because only
	 * GROUP messages use it.
	 */
	public static void main(String[] args) throws ImProtoCtxParseException{
		ImProtoInfoService imProtoInfoService = new ImProtoInfoServiceImpl();
		
		ImBusiDataObject imBusiDataObject = new ImBusiDataObject();
		imBusiDataObject.setFromUser("源用户");
		imBusiDataObject.setContent("数据内容");
		
		ImProtoInfoContext reqImProtoInfoContext = new ImProtoInfoContext();
		reqImProtoInfoContext.setProtoVersion(ImProtoVersionEnume.DEFAULT);
		reqImProtoInfoContext.setProtoType(ImProtoTypeEnume.MD5_ENC_NONE);
		reqImProtoInfoContext.setMsgType(ImMsgTypeEnume.SYS.getCode());
		reqImProtoInfoContext.setOut_mgsUuid("0123456789ABCDEF0123456789ABCDEF");
		reqImProtoInfoContext.setCode(null,null,null);
		reqImProtoInfoContext.setOut_imBusiDataObject(imBusiDataObject);
		
		String requestStr = imProtoInfoService.createRequestStrFromConext(reqImProtoInfoContext, "0123456789ABCDEF89ABCDEF01234567");
		
		System.out.println(requestStr);
		
		ImProtoInfoContext imProtoInfoCtx = null;
		try {
			
			imProtoInfoCtx  = imProtoInfoService.parseRequestStrToContext(requestStr, "0123456789ABCDEF89ABCDEF01234567",null);
			
		} catch (ImProtoCtxParseException e) {
			e.printStackTrace();
		}
		
		ImBusiDataObject busiObj = imProtoInfoCtx.getIn_imBusiDataObject();
		
		System.out.println(busiObj);
		
	}

	/**
	 * Returns null for null input; UTF-8 support is required of every Java platform, so the catch
	 * branch does not run in practice.
	 */
	private byte[] getUtf8Bytes(String str) {
		if(null == str){
			return null;
		}
		byte[] ret = null;
		try {
			ret = str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			//ignore
		}
		return ret;
	}
	
	/**
	 * Hashes the signing text with Md5Util.md5 and renders it with CryptoUtil.bytesToHex; this hex
	 * is both written into the signature slot and compared case-insensitively on parse.
	 */
	private String signMsgToHex32Char(String signMsg){
		return CryptoUtil.bytesToHex((Md5Util.md5(signMsg)));
	}
	
	/**
	 * 十六进制字符串转换为字节数组
	 * 
	 * @param hexString
	 * @return
	 */
	private static byte[] hexStringToBytes(String hexString) {
		// Null or empty input gives null. The string is upper-cased so lower-case digits map
		// through hexStr, and an odd trailing character is dropped because length is halved.
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			// The first character becomes the high nibble and the second the low nibble; "1F"
			// gives 1<<4 | 15 = 31.
			d[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		
		return d;
	}
}
