// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map's on-screen controls. The renderer
// stand-in draws no controls, so these are accepted and change nothing.
package com.amap.api.maps;

public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
