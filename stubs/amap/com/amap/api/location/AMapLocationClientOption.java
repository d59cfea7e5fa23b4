// Stand-in for the AMap location SDK (com.amap.api.location): the options of an AMapLocationClient. The
// stand-in honours the once-only flag; mode, address, cache and latest-fix settings change nothing here.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode { Battery_Saving, Hight_Accuracy }

    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
