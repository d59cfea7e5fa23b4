package com.altato;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Turns a search result point (AMap search) into a map point (AMap map).
 */
public class LatLonUtil {
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
