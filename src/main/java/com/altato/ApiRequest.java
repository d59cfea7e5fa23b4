/*
 * Sends a request through ApiRequests.sendRequest along with channel, city, device and push
 * identifiers read from UserPrefs and DeviceInfo. On success it parses the response's data string
 * into an object of the given class with JsonParser. Every failure returns null and records a
 * message for getErrorMsg. The raw data string stays available through getData. requestDefault is
 * the same call with the sign map taken from GlobalState.
 */
package com.altato;

import android.content.Context;

import com.ralvonia.utillibrary.DeviceInfo;

import java.util.Map;

import org.json.JSONObject;

public class ApiRequest {

	/**
	 * Last failure message; a later success does not clear it, so read it only after request has
	 * returned null.
	 */
	private String errorMsg;

	/**
	 * Raw data string of the last successful response; it is stored before parsing, so it is kept
	 * even when parsing fails.
	 */
	private String data;

	private void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	private void setData(String data) {
		this.data = data;
	}

	/**
	 * @return if failed, return null,<br/> you can call
	 * {@link ApiRequest#getErrorMsg()} to get the error message.
	 */
	public <T> T request(Context context, String url, String path,
			Map<String, String> signMap, JSONObject paramerJsonObject, Class clazz) {
		String channelId = UserPrefs.getChannelExchangeId(context);
		String cityId = UserPrefs.getUserIndexCityId(context);
		String imei = DeviceInfo.getImei(context, 0);
		String androidId = DeviceInfo.getAndroidId(context);
		String adCode = UserPrefs.getUserAdCode(context);
		String cityCode = UserPrefs.getUserCityCode(context);
		String jPushId = UserPrefs.getJiGuangPushId(context);
		String oaid = UserPrefs.getPhoneOaid(context);
		
		ApiResponse2 resp = ApiRequests
				.sendRequest(
						context,
						url,
						path,
						signMap,
						paramerJsonObject,
						cityId,
						"com.ixnotro.jkzhaopin",
						11,
						DeviceInfo.getVersionCode(context),
						channelId,
						
						imei,
						androidId,
						adCode,
						cityCode,
						jPushId,
						oaid,
						DeviceInfo.getSdkInt(),  
			            DeviceInfo.getBrand(), 
						DeviceInfo.getDeviceModel()
						);
		// A parse exception also gives null, with the exception's message recorded as the error.
		if (resp.isSucc()) {
			try {
				String dataStr=resp.getData();
				setData(dataStr);
				String json = dataStr;
				JsonParser parser = new JsonParser<>();
				// The cast to T is unchecked, so clazz must match the type the caller assigns the
				// result to.
				return (T) parser.parse(json, clazz);
			} catch (Exception e) {
				setErrorMsg(e.getMessage());
				return null;
			}
		} else {
			setErrorMsg(resp.getErr());
			return null;
		}
	}

	public <T> T requestDefault(Context context, String url, String path,
			JSONObject paramerJsonObject, Class clazz) {
		return request(context, url, path, GlobalState.getSignParams(), paramerJsonObject, clazz);
	}

	public String getErrorMsg() {
		if (this.errorMsg != null){
			return this.errorMsg;
		}else{
			// Fixed fallback returned when no error has been recorded, for example before any
			// request.
			return "未知错误";
		}
	}
	
	public String getData(){
		if (this.data != null){
			return this.data;
		}else{
			return "";
		}
	}
	
}
