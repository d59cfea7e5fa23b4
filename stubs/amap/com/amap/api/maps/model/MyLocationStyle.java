// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): how the my-location dot would be drawn.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    BitmapDescriptor icon;
    int strokeColor;
    int radiusFillColor;
    float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
