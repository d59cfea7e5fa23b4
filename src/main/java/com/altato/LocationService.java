package com.altato;

import android.content.Context;

/**
 * Coordinates are passed as doubles, with the address as free text.
 */
public interface LocationService {

    /**
     * Has no methods, so it acts only as a marker type.
     */
    interface LocationCallback{
    }

    /**
     * 显示地理位置的服务。
     * @param context 上下文。
     * @param latitude 纬度
     * @param longitude 经度
     * @param address 详细地址。
     */
    void showLocation(Context context, double latitude, double longitude, String address);

    /**
     * 选择地理位置的服务。
     * @param context 上下文。
     */
    void chooseLocation(Context context, LocationCallback callback);
}
