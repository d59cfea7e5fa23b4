// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a change of the camera; a null target or a NaN
// zoom leaves that part as it is.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
