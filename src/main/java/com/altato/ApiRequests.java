/*
 * Static entry points that send JSON service requests and image uploads through one shared
 * ServerApi2 client, and turn outcomes into an ApiResponse2 or UploadImgBean instead of throwing.
 * sendRequest and sendRequestToIm both go through sendRequestCore. That method fills missing
 * device and app fields into the caller's JSONObject, posts through postToServer or
 * postToImServer, and maps the reply's errCode/content envelope, or a caught exception, to a code
 * and a message. Calls to sendRequestCore are serialized on one lock. The client is read when the
 * class loads and is replaced only by reloadApiClient.
 */
package com.altato;

import android.content.Context;

import com.jalnovel.platform.stackclient.bean.UploadImgBean;

import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class ApiRequests {

	/**
	 * Calls keep using this client until reloadApiClient runs, even if the platform config's
	 * client changes.
	 */
	private static ServerApi2 apiClient = PlatformApiConfig.getInstance()
			.getClient();

	/**
	 * Monitor for sendRequestCore only; the upload methods don't take it, so an upload can overlap
	 * a JSON request.
	 */
	private static Object lock = new Object();

	/**
	 * Public switch checked before each log call; when true, request bodies, replies, timings and
	 * upload URLs go to AppLogger.
	 */
	public static boolean logEnabled = true;

	/**
	 * Hands the raw request and reply strings and the elapsed milliseconds to an optional
	 * observer; the public sendRequest wrappers pass null, which is ignored here.
	 */
	public static void reportRequest(RequestCallback2 callback, String serviceCode, String inputData,
			String outputData, long costTime) {

		if (callback == null) {
			return;
		}

		callback.onRequestFinished(serviceCode, inputData, outputData, costTime);

	}

	/**
	 * Re-reads the client from the platform config, so later requests use whatever client the
	 * config now returns.
	 */
	public static void reloadApiClient() {
		apiClient = PlatformApiConfig.getInstance().getClient();
	}
	/**
	 * Default server URL and no callback; see sendRequestCore.
	 */
	public static ApiResponse2 sendRequest(Context context, String serviceCode,
			String sessionId, Map<String, String> head, JSONObject jo,
			String cityId, String packageName, int productType, int appVersionCode,
			String accessChannelCode, String imei, String android_id, String ad_code,
			String city_code, String push_id,String oaId ,int osApi, String deviceBrand, String deviceType) {

		return sendRequestCore(context, serviceCode, sessionId, head, jo, cityId,
				packageName, productType, appVersionCode, accessChannelCode, imei,android_id,
				ad_code, city_code, push_id,oaId,osApi, deviceBrand,  deviceType, null, false);
	}


	/**
	 * The caller's jo is changed in place: each listed field is written only when it is absent, so
	 * values the caller already set win. The result is code 0 with the content string on success,
	 * the server's errCode with the whole raw reply on a business error, or -1 (or a
	 * ServiceException's code) with null data on failure.
	 */
	public static ApiResponse2 sendRequestCore(Context context, String serviceCode,
			String sessionId, Map<String, String> head, JSONObject jo,
			String cityId, String packageName, int productType, int appVersionCode,
			String accessChannelCode, String imei, String android_id, String ad_code,
			String city_code, String push_id,String oaId ,int osApi, String deviceBrand, String deviceType,
			RequestCallback2 callback, boolean toIm) {
		// The lock is held across the network call, so concurrent callers queue behind a slow
		// request.
		synchronized (lock) {
			String inputData = "";
			String outputData = "";
			long start = 0l;
			long end = 0l;

			int errCode = -1;
			String errMessage = "哎呀，断网了";

			try {
				// isNull is true for a missing key and for an explicit JSON null, so either gets
				// the default.
				if (jo.isNull("city_id")) {
					jo.put("city_id", cityId);
				}
				if (jo.isNull("package_name")) {
					jo.put("package_name", packageName);
				}
				if (jo.isNull("product_type")) {
					jo.put("product_type", productType);
				}
				if (jo.isNull("client_type")) {
					jo.put("client_type", 1);
				}
				if (jo.isNull("app_version_code")) {
					jo.put("app_version_code", appVersionCode);
				}
				if (jo.isNull("access_channel_code")) {
					jo.put("access_channel_code", accessChannelCode);
				}
				if (jo.isNull("imei")) {
					jo.put("imei", imei);
				}
				if (jo.isNull("android_id")) {
					jo.put("android_id", android_id);
				}
				if (jo.isNull("ad_code")) {
					jo.put("ad_code", ad_code);
				}
				if (jo.isNull("city_code")) {
					jo.put("city_code", city_code);
				}
				if (jo.isNull("push_id")) {
					jo.put("push_id", push_id);
				}
				if (jo.isNull("oaid")) {
					jo.put("oaid", oaId);
				}
				if (jo.isNull("os_api")) {
					jo.put("os_api", osApi);
				}
				if (jo.isNull("device_brand")) {
					jo.put("device_brand", deviceBrand);
				}
				if (jo.isNull("device_type")) {
					jo.put("device_type", deviceType);
				}

				// Serialized after the defaults are merged, so the log, the server and the
				// callback all see the same body.
				inputData = jo.toString();

				if (logEnabled) {
					AppLogger.logData("请求接口：" + serviceCode);
					// the session id is a credential, only log whether it is present
					AppLogger.logData("请求sessionId：" + (sessionId == null ? "null" : "***"));
					AppLogger.logData("请求数据：" + inputData);
				}

				start = System.currentTimeMillis();


				// The IM path passes the URL name imServerUrl to the client; the other path uses
				// the client's default URL.
				if (toIm) {
					outputData = postToImServer(context, serviceCode, sessionId, head,
							inputData);
				} else {
					outputData = postToServer(context, serviceCode, sessionId, head,
							inputData);
				}

				end = System.currentTimeMillis();

				if (logEnabled) {
					AppLogger.logData("请求接口：" + serviceCode + ",返回数据：" + outputData);
					AppLogger.logData("请求用时：" + (end - start) + " 毫秒");
					AppLogger.logData("数据大小：" + outputData.length() + " 字节");
				}

				// A reply that is not a JSON object throws here and lands in the generic catch
				// with code -1, before the callback is reported.
				JSONObject response = new JSONObject(outputData);
				reportRequest(callback, serviceCode, inputData, outputData, end - start);

				// Both fields must be present and non-null; for example {"errCode":0} without
				// content yields -1 and the system-error message.
				if (response.isNull("errCode") || response.isNull("content")) {
					errMessage = "系统异常，请重试";
					return new ApiResponse2(-1, null, errMessage);
				}

				// Compared as a string, so both a numeric 0 and the string "0" count as success.
				String resultCode = response.get("errCode").toString();
				if ("0".equals(resultCode)) {
					// 成功时的处理流程
					String content = new JSONObject(outputData).get("content")
							.toString();
					return new ApiResponse2(0, content, null);
				} else {
					// 失败时的处理流程
					errCode = response.getInt("errCode");
					// errCode was set on the line above, so if errMsg is missing, the catch below
					// returns the server's code with the generic message and null data.
					errMessage = response.get("errMsg").toString();
					return new ApiResponse2(errCode, outputData, errMessage);
				}

			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				errMessage = "连接超时，请刷新试试";
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				errMessage = "连接超时，请刷新试试";
			} catch (JobException e) {
				// Raised by the post helpers when no network is available.
				errMessage = "哎呀，断网了";
			} catch (ServiceException e) {
				// 业务异常
				errMessage = e.getErrMsg();
				// Keeps the server's business code instead of -1.
				errCode = e.getErrCode();
			} catch (Exception e) {
				e.printStackTrace();
				errMessage = "~>_<~  网络不稳定耶";
			}

			if (logEnabled) {
				AppLogger.logData("返回异常：（" + errCode + ")" + errMessage);
			}

			// Reached only after a caught exception, so data is null on this path.
			return new ApiResponse2(errCode, null, errMessage);
		}
	}

	/**
	 * Same as sendRequest, but routed to the IM server URL.
	 */
	public static ApiResponse2 sendRequestToIm(Context context, String serviceCode,
			String sessionId, Map<String, String> head, JSONObject jo,
			String cityId, String packageName, int productType, int appVersionCode,
			String accessChannelCode, String imei, String android_id, String ad_code,
			String city_code, String push_id,  String oaId ,int osApi, String deviceBrand, String deviceType) {

		return sendRequestCore(context, serviceCode, sessionId, head, jo, cityId,
				packageName, productType, appVersionCode, accessChannelCode, imei,
				android_id, ad_code, city_code, push_id,oaId,osApi, deviceBrand,  deviceType, null, true);
	}

	private static String postToImServer(Context context, String serviceCode,
			String sessionId, Map<String, String> head, String requestData)
			throws JobException, Exception {
		// A network type of -1 throws JobException before the client is touched.
		if (NetworkUtil2.getNetworkType(context) == -1) {

			throw new JobException();

		} else {

			return apiClient.sendRequest(context, serviceCode, sessionId, head,
					requestData, "imServerUrl");
		}
	}

	public static String postToServer(Context context, String serviceCode,
			String sessionId, Map<String, String> head, String requestData)
			throws JobException, Exception {
		if (NetworkUtil2.getNetworkType(context) == -1) {

			throw new JobException();

		} else {

			return apiClient.sendRequest(context, serviceCode, sessionId, head,
					requestData);
		}
	}




	/**
	 * Shortcut for uploadImage with a .jpg suffix.
	 */
	public static UploadImgBean uploadJpeg(Context context,
			Map<String, String> header, byte[] imgBytes) {
		return uploadImage(context,header,imgBytes,".jpg");
	}

	/**
	 * Sends the bytes as a TLV list (service name, suffix, bytes, product name) through the shared
	 * client and stores the returned value as the image URL. Failures don't throw: the bean comes
	 * back without setSucc(true) and with an error message. A null suffix becomes .jpg.
	 */
	public static UploadImgBean uploadImage(Context context,
                                            Map<String, String> header, byte[] imgBytes,String imgSuffix) {
		if(imgSuffix==null){
			imgSuffix = ".jpg";
		}
		UploadImgBean img = new UploadImgBean();
		if (NetworkUtil2.getNetworkType(context) == -1) {

			img.setError("哎呀，断网了");
			return img;

		}
		TlvList pairList = new TlvList();
		pairList.add(Tlv.ofString(
				ProtocolField.SERVICE_NAME.getCode(),
				"platform_idc_FileUploadService"));
		pairList.add(Tlv.ofString(ProtocolField.FILE_SUFFIX.getCode(),
				imgSuffix));
		pairList.add(Tlv.ofBytes(ProtocolField.OCTET_STREAM.getCode(),
				imgBytes));

		pairList.add(Tlv.ofString(ProtocolField.PRODUCT_NAME.getCode(),
				"shijianke"));
		try {
			TlvResponse response = apiClient
					.postRequest(header, pairList);

			String imgUrl = response.getValue();
			if (logEnabled) {
				AppLogger.logData(imgUrl);
			}
			img.setSucc(true);
			img.setImgUrl(imgUrl);

		} catch (SocketTimeoutException e) {
			img.setError("连接超时，请刷新试试");
		} catch (ConnectTimeoutException e) {
			img.setError("连接超时，请刷新试试");
		} catch (ServiceException e) {

			img.setError(e.getErrMsg());
		} catch (Exception e) {
			// The exception's own message is used as is and may be null.
			img.setError(e.getMessage());
		}
		return img;
	}

	/**
	 * Same flow as uploadImage, but it targets the private upload service, doesn't default a null
	 * suffix and doesn't log the URL.
	 */
	public static UploadImgBean uploadPrivateImage(Context context,
			Map<String, String> header, byte[] imgBytes,String suffix) {
		UploadImgBean img = new UploadImgBean();
		if (NetworkUtil2.getNetworkType(context) == -1) {

			img.setError("哎呀，断网了");
			return img;

		}
		TlvList pairList = new TlvList();
		pairList.add(Tlv.ofString(
				ProtocolField.SERVICE_NAME.getCode(),
				"platform_idc_PrivateFileUploadService"));
		pairList.add(Tlv.ofString(ProtocolField.FILE_SUFFIX.getCode(),
				suffix));
		pairList.add(Tlv.ofBytes(ProtocolField.OCTET_STREAM.getCode(),
				imgBytes));

		pairList.add(Tlv.ofString(ProtocolField.PRODUCT_NAME.getCode(),
				"shijianke"));
		try {
			TlvResponse response = apiClient
					.postRequest(header, pairList);

			String imgUrl = response.getValue();
			img.setSucc(true);
			img.setImgUrl(imgUrl);

		} catch (SocketTimeoutException e) {
			img.setError("连接超时，请刷新试试");
		} catch (ConnectTimeoutException e) {
			img.setError("连接超时，请刷新试试");
		} catch (ServiceException e) {

			img.setError(e.getErrMsg());
		} catch (Exception e) {
			img.setError(e.getMessage());
		}
		return img;
	}

}
