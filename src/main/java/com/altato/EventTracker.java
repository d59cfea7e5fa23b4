/*
 * Reports analytics events to a backend. trackEvent and reportPageStay each build a parameter map
 * and hand it to sendSignedRequest, which picks a signing key from the active IMFacade mode, signs
 * the package name and timestamp with MD5, adds user, location, channel and device fields from
 * UserPrefs and DeviceInfo, and posts the map through ApiClient with IMFacade headers. Results are
 * seen only inside the callbacks; nothing is returned to callers.
 */
package com.altato;

import android.content.Context;
import android.text.TextUtils;

import com.ralvonia.utillibrary.DeviceInfo;
import com.albevan.nim.uikit.IMFacade;
import com.jalnovel.platform.stackclient.bean.TemplateDataiResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EventTracker {
    public static void trackEvent(Context context, Map eventRef, final String event, final String pageId){
        // Captured once so the signature and the time field sent with it use the same value.
        long time = System.currentTimeMillis();
        Map<String,Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("event", event);
        if(eventRef != null){
            params.put("eventRef", eventRef);
        }
        ApiCallback<TemplateDataiResponse> callback = new ApiCallback<TemplateDataiResponse>() {
            @Override
            public void onSuccess(TemplateDataiResponse response) {
                if(response.getCode() == 200){
                    String message = "事件====" + event + pageId;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                String message = "事件====" + t.getMessage();
            }
        };

        sendSignedRequest(context, time, callback, params);
    }

    public static void sendSignedRequest(Context context, long time, ApiCallback callback, Map<String,Object> params){
        String appKey;
        // The mode checks run in this fixed order and the first true one picks the key, so
        // reordering branches can change the key for a mode that satisfies more than one check; a
        // mode matching none uses the final key.
        if(IMFacade.isMode1()){
            appKey = "APP_SECRET_PLACEHOLDER_1";
        }else if(IMFacade.isMode2Or14()){
            if(IMFacade.isMode14()){
                appKey = "APP_SECRET_PLACEHOLDER_2";
            }else{
                appKey = IMFacade.isMode15() ? "APP_SECRET_PLACEHOLDER_3" : "APP_SECRET_PLACEHOLDER_4";
            }

        }else if(IMFacade.isMode3Or15()){
            appKey = "APP_SECRET_PLACEHOLDER_5";
        }else if(IMFacade.isMode8()){
            appKey = "APP_SECRET_PLACEHOLDER_6";
        } else if (IMFacade.isMode7()) {
            appKey = "APP_SECRET_PLACEHOLDER_7";
        }else if(IMFacade.isMode12()){
            appKey = "APP_SECRET_PLACEHOLDER_8";
        } else if (IMFacade.isMode11()) {
            appKey = "APP_SECRET_PLACEHOLDER_9";
        } else if (IMFacade.isMode10()) {
            appKey = "APP_SECRET_PLACEHOLDER_10";
        } else if (IMFacade.isModeThirteenAgain()){
            appKey = "APP_SECRET_PLACEHOLDER_11";
        } else if (IMFacade.isMode17()){
            appKey = "APP_SECRET_PLACEHOLDER_12";
        }  else if(IMFacade.isMode18()){
            appKey = "APP_SECRET_PLACEHOLDER_13";
        }  else if(IMFacade.isMode16()){
            appKey = "APP_SECRET_PLACEHOLDER_14";
        } else if(IMFacade.isMode19()){
            appKey = "APP_SECRET_PLACEHOLDER_15";
        } else{
            appKey = "APP_SECRET_PLACEHOLDER_16";
        }
        String packageName = context.getPackageName();
        // The signature is the MD5 of package name, decimal milliseconds and key joined with no
        // separator.
        String sign = Md5Utils.md5(packageName + time + appKey);

        String cityCode = UserPrefs.getUserCityCode(context);
        String chainId = UserPrefs.get(context, "chainId");
        if(TextUtils.isEmpty(chainId)){
            // A missing chainId gets a fresh UUID that is not saved, so each such call sends a
            // different one.
            chainId = UUID.randomUUID().toString();
        }
        String accountId = UserPrefs.getUserId(context);
        String cityId = UserPrefs.getUserIndexCityId(context);
        String channelCode = UserPrefs.getChannelExchangeId(context);
        String oaid = UserPrefs.getPhoneOaid(context);
        String imeil =  DeviceInfo.getImei(context, 0);
        String androidId = DeviceInfo.getAndroidId(context);
        // Only imei is defaulted to an empty string; the other lookups go into the map as
        // returned, null included.
        if(imeil == null){
            imeil = "";
        }
        int appVer = DeviceInfo.getVersionCode(context);
        // These puts write into the caller's map and overwrite any entry with the same key, such
        // as a caller-supplied time or sign.
        params.put("packageName", context.getPackageName());
        params.put("accountId",accountId);
        params.put("chainId", chainId);
        params.put("androidId", androidId);
        params.put("cityId", cityId);
        params.put("cityCode", cityCode);
        params.put("channelCode", channelCode);
        params.put("time", String.valueOf(time));
        params.put("sign", sign);
        // A new UUID per request, separate from chainId.
        params.put("id",UUID.randomUUID().toString());
        params.put("dataVer",UserPrefs.getDataVersion(context));
        params.put("clientType", String.valueOf(1));
        params.put("oaid",oaid);
        params.put("imei",imeil);
        params.put("appVer",appVer);
        params.put("deviceType", DeviceInfo.getDeviceModel());
        params.put("deviceBrand", DeviceInfo.getBrand());

        ApiClient.post(IMFacade.getHeaders(),params, callback);
    }

    public static void reportPageStay(Context context, int type, long time, long stayTime, String from){
        Map<String,Object> params = new HashMap<>();
        Map refMap = new HashMap();
        // Only type 5 carries stayTime in eventRef.
        if(type == 5){
            refMap.put("stayTime", stayTime);
        }
        params.put("eventRef", refMap);
        params.put("pageId",from);
        params.put("prePageId", "IMMessageFragment");
        params.put("event", String.valueOf(type));
        // refMap is already in params by reference, so this later put still reaches the request.
        refMap.put("dialogSource", Constants.dialogSourceTag);

        ApiCallback<TemplateDataiResponse> callback = new ApiCallback<TemplateDataiResponse>() {
            @Override
            public void onSuccess(TemplateDataiResponse response) {
                if(response.getCode() != 200){
                    response.getMessage();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(t != null){
                    t.printStackTrace();
                }
            }
        };
        // The caller's time, not the current clock, is what gets signed and sent.
        sendSignedRequest(context, time, callback, params);
    }
}
