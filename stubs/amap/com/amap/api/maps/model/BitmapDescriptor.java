// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): an icon for the map. Nothing is drawn, so
// it only remembers where it came from: a drawable resource, or a marker hue.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
