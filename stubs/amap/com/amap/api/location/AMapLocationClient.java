// Stand-in for the AMap location SDK (com.amap.api.location): the device is not asked. startLocation
// reports the fix written in location.properties beside this class, on the main thread; again every 2 s
// until stopLocation unless the option asks for one fix only. Without a location permission it reports
// error 12 (no permission) instead, as the SDK does. The privacy calls are accepted and ask nothing.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!option.onceLocation) {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    /**
     * Unlike the SDK, whose constructor throws when privacy consent was not given first, this one
     * never throws; the context is used only for the permission check.
     */
    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            failed.errorInfo = "缺少定位权限";
            return failed;
        }
        Properties fix = new Properties();
        try (InputStream in = AMapLocationClient.class.getResourceAsStream("location.properties")) {
            fix.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A missing fix file throws from the main-looper task, unlike the SDK, which reports
            // failures through the location's error code.
            throw new IllegalStateException("location.properties of the AMap stand-in is not on the class path", e);
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(fix.getProperty("latitude")));
        location.setLongitude(Double.parseDouble(fix.getProperty("longitude")));
        location.setTime(System.currentTimeMillis());
        location.province = fix.getProperty("province", "");
        location.city = fix.getProperty("city", "");
        location.district = fix.getProperty("district", "");
        location.street = fix.getProperty("street", "");
        location.address = fix.getProperty("address", "");
        location.cityCode = fix.getProperty("cityCode", "");
        location.adCode = fix.getProperty("adCode", "");
        return location;
    }
}
