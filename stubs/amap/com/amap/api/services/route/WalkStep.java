// Stand-in for the AMap search SDK (com.amap.api.services.route): one stretch of a walk, as a line.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class WalkStep implements Serializable {
    private final List<LatLonPoint> polyline;

    WalkStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
