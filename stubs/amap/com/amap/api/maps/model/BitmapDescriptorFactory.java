// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): makes the icons of markers and of the
// my-location dot.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;
    public static final float HUE_GREEN = 120.0F;

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, Float.NaN);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
