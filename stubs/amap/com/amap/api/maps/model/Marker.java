// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker kept on the map (AMap.addMarker).
// The renderer stand-in draws neither markers nor info windows.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void showInfoWindow() {
    }
}
